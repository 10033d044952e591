// Stands in for DialogV3 (com.kongzue.dialog.v3.CustomDialog), which Maven Central does not serve:
// shows a caller's view (or layout) in a dialog of the screen's width and hands it to OnBindView.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.kongzue.dialog.util.BaseDialog;

public class CustomDialog extends BaseDialog {

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    public static CustomDialog show(Context context, View customView, OnBindView onBindView) {
        CustomDialog customDialog = new CustomDialog();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (customView.getParent() instanceof ViewGroup) {
            ((ViewGroup) customView.getParent()).removeView(customView);
        }
        dialog.setContentView(customView);
        prepareWindow(dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customDialog.dialog = dialog;
        if (onBindView != null) onBindView.onBind(customDialog, customView);
        dialog.show();
        return customDialog;
    }

    public static CustomDialog show(Context context, int layoutResId, OnBindView onBindView) {
        View view = LayoutInflater.from(context).inflate(layoutResId, null, false);
        return show(context, view, onBindView);
    }

    public CustomDialog setCancelable(boolean enable) {
        dialog.setCancelable(enable);
        dialog.setCanceledOnTouchOutside(enable);
        return this;
    }
}
