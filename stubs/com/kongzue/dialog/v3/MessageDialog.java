// Stands in for DialogV3 (com.kongzue.dialog.v3.MessageDialog), which Maven Central does not serve:
// a title/message dialog with OK and cancel buttons over the platform AlertDialog.
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.util.BaseDialog;

public class MessageDialog extends BaseDialog {
    private final Context context;
    private String title;
    private String message;
    private CharSequence okText;
    private OnDialogButtonClickListener okListener;
    private CharSequence cancelText;
    private OnDismissListener dismissListener;

    private MessageDialog(Context context) {
        this.context = context;
    }

    public static MessageDialog build(Context context) {
        return new MessageDialog(context);
    }

    public MessageDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public MessageDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public MessageDialog setOkButton(String text, OnDialogButtonClickListener listener) {
        this.okText = text;
        this.okListener = listener;
        return this;
    }

    public MessageDialog setOkButton(int textResId, OnDialogButtonClickListener listener) {
        return setOkButton(context.getString(textResId), listener);
    }

    public MessageDialog setCancelButton(int textResId) {
        this.cancelText = context.getString(textResId);
        return this;
    }

    public MessageDialog setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    public MessageDialog show() {
        // This stub builds a plain platform AlertDialog and ignores DialogSettings.style and
        // theme, while DialogV3 draws its own styled panel for STYLE_IOS, the only style defined
        // here.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
        if (okText != null) builder.setPositiveButton(okText, null);
        if (cancelText != null) builder.setNegativeButton(cancelText, null);
        AlertDialog alert = builder.create();
        dialog = alert;
        alert.setOnDismissListener((DialogInterface d) -> {
            if (dismissListener != null) dismissListener.onDismiss();
        });
        alert.show();
        Button ok = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        if (ok != null) {
            // The listener's true keeps the dialog open, as in the library.
            ok.setOnClickListener(v -> {
                if (okListener == null || !okListener.onClick(this, v)) doDismiss();
            });
        }
        return this;
    }
}
