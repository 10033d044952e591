// Stands in for DialogV3 (com.kongzue.dialog.v3.WaitDialog), which Maven Central does not serve:
// a small panel with a spinner and an optional message.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.kongzue.dialog.util.DialogSettings;

public class WaitDialog extends TipDialog {

    public static WaitDialog show(Context context, String message) {
        TipDialog.dismiss();
        WaitDialog waitDialog = new WaitDialog();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(pad / 2f);
        bg.setColor(DialogSettings.theme == DialogSettings.THEME.LIGHT ? 0xEEFFFFFF : 0xEE333333);
        panel.setBackground(bg);
        panel.addView(new ProgressBar(context));
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(context);
            text.setText(message);
            text.setTextColor(DialogSettings.theme == DialogSettings.THEME.LIGHT ? Color.DKGRAY : Color.WHITE);
            text.setPadding(0, pad / 2, 0, 0);
            panel.addView(text);
        }
        dialog.setContentView(panel);
        // Here isUseBlur only deepens the window dim set in prepareWindow, while DialogV3 puts a
        // blurred backdrop behind the panel in the iOS style.
        prepareWindow(dialog);
        waitDialog.dialog = dialog;
        current = waitDialog;
        dialog.show();
        return waitDialog;
    }
}
