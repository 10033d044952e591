/*
 * Builds a dialog whose content is a four-column grid of CategoryAdapter entries, pinned to the
 * bottom of the screen at full width. It stays hidden until show is called.
 */
package lib.base.app.page.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.mydays.ui.adapter.CategoryAdapter;

import java.util.List;

/**
 * Bottom sheet of category chips (CategoryAdapter: position 0 is the "+" entry, then the names);
 * a tap closes it and reports the position.
 */
public class ListPopup {

    private final Dialog dialog;

    public ListPopup(Activity activity, List<String> names, CategoryAdapter.CategoryClickListener listener) {
        dialog = new Dialog(activity);
        RecyclerView list = new RecyclerView(activity);
        list.setBackgroundColor(Color.WHITE);
        list.setLayoutManager(new GridLayoutManager(activity, 4));
        list.setAdapter(new CategoryAdapter(activity, position -> {
            // Dismissing first means the sheet is already closed when the caller's listener gets
            // the position.
            dialog.dismiss();
            listener.onItemClick(position);
        }, names));
        dialog.setContentView(list);
        // Full width, content height and bottom gravity together make the dialog sit as a bottom
        // sheet.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public void show() {
        dialog.show();
    }
}
