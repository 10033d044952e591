// Stands in for the image viewer's pager (com.kunminx.dragger.tools.NoScrollViewPager), which no repository
// serves: the viewer's ViewPager; pages swipe as in a plain ViewPager.
package com.kunminx.dragger.tools;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
