/*
 * Builds a vertical list of two centred text rows in code, each labelled with a prefix and a
 * static contact string. Both rows are made by row, so they share one click path: dismiss, then
 * hand over the type and the bare contact, without the label prefix.
 */
package com.app.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsaza.mydays.R;

/**
 * The customer-service dialog: the WeChat id (type 1) and the QQ number (type 2). A tap hands
 * the chosen contact to the listener and closes the dialog.
 */
public class ContactDialog extends Dialog {
    /**
     * Public and static, so any code can replace these before a dialog is built; they are read
     * only in the constructor.
     */
    public static String wechatId = "YOUR_WECHAT_ID";
    public static String qqNumber = "YOUR_QQ_NUMBER";

    public interface OnContactListener {
        void onSelect(int type, String contact);
    }

    public ContactDialog(Context context, OnContactListener listener) {
        super(context);
        setTitle(R.string.lianxikefu);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(row(context, "微信：" + wechatId, 1, wechatId, listener));
        layout.addView(row(context, "QQ：" + qqNumber, 2, qqNumber, listener));
        setContentView(layout);
    }

    public TextView row(Context context, String text, int type, String contact, OnContactListener listener) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // 16 dp in pixels; at density 3.0 this is 48 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setOnClickListener(v -> {
            dismiss();
            listener.onSelect(type, contact);
        });
        return view;
    }
}
