// Stands in for DialogV3 (com.kongzue.dialog.interfaces.OnDismissListener), which Maven Central does not serve.
package com.kongzue.dialog.interfaces;

public interface OnDismissListener {
    void onDismiss();
}
