// Stands in for DialogV3 (com.kongzue.dialog.interfaces.OnMenuItemClickListener), which Maven Central does not serve.
package com.kongzue.dialog.interfaces;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
