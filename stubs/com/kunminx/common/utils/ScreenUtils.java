// Stands in for the screen helper of the kunminx common library (not published).
package com.kunminx.common.utils;

import android.content.res.Configuration;

public class ScreenUtils {
    /** True in portrait orientation. */
    public static boolean isPortrait() {
        return Utils.getApp().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
