// Stands in for DialogV3 (com.kongzue.dialog.v3.BottomMenu), which Maven Central does not serve: a menu across the
// bottom of the screen, one row a text; a tap closes it and hands the row to the listener.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;

public class BottomMenu extends BaseDialog {

    public static BottomMenu show(Context context, String[] menuTexts, OnMenuItemClickListener listener) {
        BottomMenu menu = new BottomMenu();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        // Only the given texts become rows; DialogV3's iOS-style menu also puts a separate cancel
        // button below them, which this stub leaves out, so the menu closes only by a row tap, a
        // tap outside or back.
        for (int i = 0; i < menuTexts.length; i++) {
            final int index = i;
            TextView row = new TextView(context);
            row.setText(menuTexts[i]);
            row.setTextColor(Color.BLACK);
            row.setGravity(Gravity.CENTER);
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) listener.onClick(menuTexts[index], index);
            });
            list.addView(row);
        }
        dialog.setContentView(list);
        prepareWindow(dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        menu.dialog = dialog;
        dialog.show();
        return menu;
    }
}
