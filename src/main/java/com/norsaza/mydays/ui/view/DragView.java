/*
 * Makes an ImageView that the user can drag inside fixed screen bounds and that remembers where it
 * was dropped. onMeasure computes the view size and the allowed area, which is 70 dp from the top
 * down to the screen height minus the status bar and 60 dp. onTouchEvent moves the view with
 * layout() once the finger travels more than 10 px, clamping each edge. When a drag ends, it
 * rewrites the position as FrameLayout margins and stores the four edges in SpHelper under
 * "DRAG_L", "DRAG_T", "DRAG_R" and "DRAG_B". isDragging lets callers tell a finished drag from a
 * tap.
 */
package com.norsaza.mydays.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import lib.app.core.util.ScreenUtil;
import common.util.SpHelper;

@SuppressLint("AppCompatCustomView")
public class DragView extends ImageView {
    public Context context;
    public int    top, bottom, left, right;
    public int    width, height, maxBottom, minTop;
    public        float touchDownX, touchDownY;
    public int    screenWidth;
    public boolean dragging = false;
    /**
     * Stays true after a drag until the next ACTION_DOWN resets it.
     */
    public boolean isDragging() { return dragging; }
    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    // ①.获取statusbar的高度
    public int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns the size in pixels of the platform dimension found by name.
        return getResources().getDimensionPixelSize(resourceId);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = this.getMeasuredWidth();
        height = this.getMeasuredHeight();
        screenWidth = ScreenUtil.getScreenWidth(context);
        // The floor for the view's bottom edge: with a 2000 px screen, a 60 px status bar and 60
        // dp equal to 180 px, the bottom may not pass 1760.
        maxBottom = ScreenUtil.getScreenHeight(context) - getStatusBarHeight() - ScreenUtil.dpToPx(
                context,
                60
        );
        // The view's top may not rise above 70 dp.
        minTop = ScreenUtil.dpToPx(context, 70);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Calling super keeps the normal pressed and click handling; its return value is ignored.
        super.onTouchEvent(event);
        if (isEnabled()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Cleared on each down so that a tap after an earlier drag is not treated as a
                    // drag.
                    dragging = false;
                    touchDownX = event.getX();
                    touchDownY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    Log.e("kid", "ACTION_MOVE");
                    float moveX = event.getX() - touchDownX;
                    float moveY = event.getY() - touchDownY;
                    // Movements of 10 px or less on both axes are treated as a tap and leave the
                    // view where it is.
                    if (Math.abs(moveX) > 10 || Math.abs(moveY) > 10) {
                        Log.e("kid", "Drag");
                        dragging = true;
                        left = (int) (getLeft() + moveX);
                        right = left + width;
                        top = (int) (getTop() + moveY);
                        bottom = top + height;
                        // Clamping keeps the size fixed. With width 100 and screenWidth 1080, a
                        // left of 1050 gives right 1150, which is clamped to 1080 with left 980.
                        if (left < 0) {
                            left = 0;
                            right = left + width;
                        } else if (right > screenWidth) {
                            right = screenWidth;
                            left = right - width;
                        }
                        if (top < minTop) {
                            top = minTop;
                            bottom = top + height;
                        } else if (bottom > maxBottom) {
                            bottom = maxBottom;
                            top = bottom - height;
                        }
                        Log.e("asd","onTouchEvent: "+top+":"+bottom);
                        layout(left, top, right, bottom);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    setPressed(false);
                    break;
                case MotionEvent.ACTION_UP:
                    setPressed(false);
                    break;
            }

            // layout() alone is undone by the parent's next layout pass, so the final position of
            // a drag (not of a plain tap) is written into margins here.
            if (event.getAction() == MotionEvent.ACTION_UP && dragging) {
                setPressed(false);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        width,
                        height
                );
                // Assumes a FrameLayout parent; the stored edges are in the parent's coordinates.
                layoutParams.setMargins(left, top, 0, 0);
                setLayoutParams(layoutParams);
                SpHelper.getInstance().putInt("DRAG_L", left);
                SpHelper.getInstance().putInt("DRAG_T", top);
                SpHelper.getInstance().putInt("DRAG_R", right);
                SpHelper.getInstance().putInt("DRAG_B", bottom);
            }
            // All events are consumed while the view is enabled; a disabled view returns false.
            return true;
        }
        return false;
    }
}
