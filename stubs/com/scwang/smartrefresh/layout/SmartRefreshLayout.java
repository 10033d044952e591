// Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which Maven Central does not serve:
// a FrameLayout that hosts an optional RefreshHeader child and one content child. Pulling the content down
// while it cannot scroll up moves it, reports onHeaderMoving, and past the header height starts a refresh
// (onRefresh) that lasts until finishRefresh().
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnMultiPurposeListener multiPurposeListener;
    private final int touchSlop;
    private float downY;
    private boolean dragging;
    private boolean refreshing;
    private int offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        this.multiPurposeListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        RefreshHeader header = header();
        if (header != null) header.onRefreshing(false);
        // The content snaps back at once in this stub, whereas the library animates its return.
        moveTo(0, false);
        return this;
    }

    private RefreshHeader header() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RefreshHeader) return (RefreshHeader) getChildAt(i);
        }
        return null;
    }

    private View content() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (!(getChildAt(i) instanceof RefreshHeader)) return getChildAt(i);
        }
        return null;
    }

    private int headerHeight() {
        RefreshHeader header = header();
        int h = header == null ? 0 : ((View) header).getHeight();
        return h > 0 ? h : DensityUtil.dp2px(60);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        RefreshHeader header = header();
        if (header != null) {
            View v = (View) header;
            // The header sits just above the content's top edge.
            v.layout(0, -v.getMeasuredHeight(), v.getMeasuredWidth(), 0);
        }
        applyOffset();
    }

    private void applyOffset() {
        View content = content();
        if (content != null) content.setTranslationY(offset);
        RefreshHeader header = header();
        if (header != null) ((View) header).setTranslationY(offset);
    }

    private void moveTo(int newOffset, boolean isDragging) {
        offset = Math.max(0, newOffset);
        applyOffset();
        int h = headerHeight();
        int max = h * 3;
        float percent = offset / (float) h;
        RefreshHeader header = header();
        if (header != null) header.onMoving(isDragging, percent, offset, h, max);
        if (multiPurposeListener != null) {
            multiPurposeListener.onHeaderMoving(header, isDragging, percent, offset, h, max);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                View content = content();
                boolean canScrollUp = content != null && content.canScrollVertically(-1);
                if (!refreshing && !canScrollUp && ev.getY() - downY > touchSlop) {
                    dragging = true;
                    downY = ev.getY();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                // The library damps the pull more strongly as it nears the maximum drag height;
                // this halving has no cap, so the offset can pass the max reported to listeners.
                if (dragging) {
                    // Damped pull: the content follows half of the finger distance.
                    moveTo((int) ((ev.getY() - downY) / 2), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // On release this stub jumps straight to the header height or back to zero,
                    // where the library animates the move.
                    if (offset >= headerHeight()) {
                        refreshing = true;
                        moveTo(headerHeight(), false);
                        RefreshHeader header = header();
                        if (header != null) header.onRefreshing(true);
                        if (refreshListener != null) refreshListener.onRefresh(this);
                    } else {
                        moveTo(0, false);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
