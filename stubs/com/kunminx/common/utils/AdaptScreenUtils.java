// Stands in for the screen-adaptation helper of the kunminx common library (not published): sets
// the density so that the screen is designWidth dp wide (adaptWidth) or designHeight dp high
// (adaptHeight).
package com.kunminx.common.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class AdaptScreenUtils {
    public static Resources adaptWidth(Resources resources, int designWidth) {
        return adapt(resources, resources.getDisplayMetrics().widthPixels / (float) designWidth);
    }

    public static Resources adaptHeight(Resources resources, int designHeight) {
        return adapt(resources, resources.getDisplayMetrics().heightPixels / (float) designHeight);
    }

    private static Resources adapt(Resources resources, float density) {
        DisplayMetrics dm = resources.getDisplayMetrics();
        dm.scaledDensity = dm.scaledDensity * density / dm.density;
        dm.density = density;
        dm.densityDpi = (int) (density * 160);
        return resources;
    }
}
