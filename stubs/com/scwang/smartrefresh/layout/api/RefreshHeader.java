// Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshHeader), which Maven Central does not serve.
package com.scwang.smartrefresh.layout.api;

/** A header view that the refresh layout places above its content. */
public interface RefreshHeader {
    /** Called while the header is pulled; offset in px. */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** Called when refreshing starts (true) or ends (false). */
    void onRefreshing(boolean refreshing);
}
