// Stands in for the screen-adaptation helper of the kunminx common library (obfuscated name, not
// published): sets the density so that the screen is designWidth dp wide (b) or designHeight dp
// high (a).
package h.j.a.b;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class a {
    public static Resources b(Resources resources, int designWidth) {
        return adapt(resources, resources.getDisplayMetrics().widthPixels / (float) designWidth);
    }

    public static Resources a(Resources resources, int designHeight) {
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
