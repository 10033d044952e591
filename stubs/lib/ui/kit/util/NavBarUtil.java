// Stands in for the navigation-bar helper of the app's UI kit library (not published).
package lib.ui.kit.util;

import android.content.res.Resources;

public final class NavBarUtil {
    private NavBarUtil() {
    }

    public static boolean isNavBarVisible() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id != 0 && res.getBoolean(id);
    }
}
