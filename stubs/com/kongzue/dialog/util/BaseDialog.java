// Stands in for DialogV3 (com.kongzue.dialog.util.BaseDialog), which Maven Central does not serve:
// the common part of the dialogs, a platform Dialog that can be dismissed.
package com.kongzue.dialog.util;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseDialog {
    protected Dialog dialog;

    public void doDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** A bare dialog whose own view draws the panel; the backdrop is dimmed more with isUseBlur. */
    protected static void prepareWindow(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(DialogSettings.isUseBlur ? 0.6f : 0.4f);
        }
    }
}
