package app.common.core.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.norsaza.mydays.R;

/**
 * Two-choice dialog for a locked background: the album choice or the VIP page, reported to the
 * listener; cancel just closes it.
 */
public class BgSourceDialog {

    public interface Listener {
        void onAlbumClick();

        void onVipClick();
    }

    public final Context context;
    public final Listener listener;

    public BgSourceDialog(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        String[] choices = {context.getString(R.string.xiangce), context.getString(R.string.gaojiban)};
        new AlertDialog.Builder(context)
                .setItems(choices, (dialog, which) -> {
                    if (which == 0) {
                        listener.onAlbumClick();
                    } else {
                        listener.onVipClick();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
