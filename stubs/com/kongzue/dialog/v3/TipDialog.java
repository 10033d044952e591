// Stands in for DialogV3 (com.kongzue.dialog.v3.TipDialog), which Maven Central does not serve:
// the tip/wait dialog; one is shown at a time and the static dismiss() closes it.
package com.kongzue.dialog.v3;

import com.kongzue.dialog.util.BaseDialog;

public class TipDialog extends BaseDialog {
    protected static TipDialog current;

    public static void dismiss() {
        if (current != null) {
            current.doDismiss();
            current = null;
        }
    }

    public TipDialog setCancelable(boolean enable) {
        if (dialog != null) {
            dialog.setCancelable(enable);
            dialog.setCanceledOnTouchOutside(enable);
        }
        return this;
    }
}
