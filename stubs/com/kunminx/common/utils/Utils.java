// Stands in for the kunminx common library's Utils (no published artifact): holds the Application.
package com.kunminx.common.utils;

import android.app.Application;

public final class Utils {
    private static Application app;

    private Utils() {
    }

    public static void init(Application application) {
        app = application;
    }

    /** The Application, set by init. */
    public static Application getApp() {
        return app;
    }
}
