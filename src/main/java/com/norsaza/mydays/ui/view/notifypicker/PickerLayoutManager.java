/*
 * Lays out a RecyclerView as a wheel picker. The constructor attaches a LinearSnapHelper so a
 * fling ends with a row centred. The first layout pads the list so the end rows can reach the
 * centre, and every layout and vertical scroll rescales the visible rows by their distance from
 * the centre. When scrolling stops, the row the snap helper picks is passed with its adapter
 * position to the listener.
 */
package com.norsaza.mydays.ui.view.notifypicker;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wheel picker for a RecyclerView: the rows scroll through the middle of the list, snap there,
 * shrink (and fade) with their distance from it over itemCount rows, and the middle row is
 * reported when the scroll stops.
 */
public class PickerLayoutManager extends LinearLayoutManager {

    private final RecyclerView recyclerView;
    /**
     * Sets the width of the shrinking zone: a row reaches its smallest size itemCount / 2 row
     * heights from the centre.
     */
    private final int itemCount;
    private final float scaleDownBy;
    private final boolean changeAlpha;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private OnSelectedViewListener onSelectedViewListener;

    public PickerLayoutManager(Context context, RecyclerView recyclerView, int orientation, boolean reverseLayout,
                               int itemCount, float scaleDownBy, boolean changeAlpha) {
        super(context, orientation, reverseLayout);
        this.recyclerView = recyclerView;
        this.itemCount = itemCount;
        this.scaleDownBy = scaleDownBy;
        this.changeAlpha = changeAlpha;
        // Without this, rows scrolled into the padding added in onLayoutChildren would be clipped.
        recyclerView.setClipToPadding(false);
        snapHelper.attachToRecyclerView(recyclerView);
    }

    public void setOnSelectedViewListener(OnSelectedViewListener onSelectedViewListener) {
        this.onSelectedViewListener = onSelectedViewListener;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // padding of half the list less half a row, so the first and last rows reach the middle
        if (getChildCount() == 0 && state.getItemCount() > 0 && !state.isPreLayout()) {
            View first = recycler.getViewForPosition(0);
            measureChildWithMargins(first, 0, 0);
            // Example: a 300 px list with 60 px rows gets 120 px top and bottom, so row 0 sits at
            // 120..180, centred. This runs only on the first real layout, while no children exist
            // yet.
            int padding = Math.max(0, (getHeight() - getDecoratedMeasuredHeight(first)) / 2);
            recycler.recycleView(first);
            recyclerView.setPadding(0, padding, 0, padding);
        }
        super.onLayoutChildren(recycler, state);
        scaleChildren();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        scaleChildren();
        return scrolled;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && onSelectedViewListener != null) {
            View selected = snapHelper.findSnapView(this);
            if (selected != null) onSelectedViewListener.onSelectedView(selected, getPosition(selected));
        }
    }

    private void scaleChildren() {
        float middle = getHeight() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An unmeasured row would make the division below divide by zero.
            if (child.getHeight() == 0) continue;
            float distance = Math.abs(middle - (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f);
            // Example: 40 px rows, itemCount 5 and scaleDownBy 0.5 give a 100 px zone. A row 50 px
            // from the centre gets 1 - 0.5 × 0.5 = 0.75, and any row 100 px or more away stays at
            // 0.5.
            float scale = 1 - scaleDownBy * Math.min(1f, distance / (child.getHeight() * itemCount / 2f));
            child.setScaleX(scale);
            child.setScaleY(scale);
            if (changeAlpha) child.setAlpha(scale);
        }
    }

    public interface OnSelectedViewListener {
        void onSelectedView(View view, int position);
    }
}
