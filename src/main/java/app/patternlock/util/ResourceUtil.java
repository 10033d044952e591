/*
 * Thin wrappers for reading a color and a dimension from resources.
 */
package app.patternlock.util;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * Resource
 */
public class ResourceUtil {

    /**
     * ContextCompat resolves the color through the context's theme where the platform supports it.
     */
    public static int getColorCompat(@NonNull Context context, @ColorRes int color) {
        return ContextCompat.getColor(context, color);
    }

    /**
     * getDimension returns pixels scaled for the display density, as an unrounded float.
     */
    public static float getDimensionCompat(@NonNull Context context, @DimenRes int id) {
        return context.getResources().getDimension(id);
    }
}
