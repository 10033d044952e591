// Stands in for DialogV3 (com.kongzue.dialog.interfaces.OnDialogButtonClickListener), which Maven Central does not serve.
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

public interface OnDialogButtonClickListener {
    /** Return true to keep the dialog open. */
    boolean onClick(BaseDialog baseDialog, View v);
}
