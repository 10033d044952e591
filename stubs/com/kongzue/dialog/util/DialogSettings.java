// Stands in for DialogV3 (com.kongzue.dialog.util.DialogSettings), which Maven Central does not serve:
// the global look settings the app sets; the dialogs here read them (blur = dimmed backdrop, theme = light panel).
package com.kongzue.dialog.util;

public class DialogSettings {
    public static boolean isUseBlur = false;
    public static STYLE style = STYLE.STYLE_IOS;
    public static THEME theme = THEME.LIGHT;

    public enum STYLE {
        STYLE_IOS
    }

    public enum THEME {
        LIGHT
    }
}
