// Stands in for the image viewer's page indicator (app.common.viewer.listener.ViewerIndicator), which no
// repository serves: ImageActivity hands it the indicator container and the pager.
package app.common.viewer.listener;

import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

public interface ViewerIndicator {
    void bindContainer(FrameLayout container);

    void bindViewPager(ViewPager viewPager);
}
