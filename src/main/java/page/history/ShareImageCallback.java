package page.history;

import android.view.View;

import com.norsaza.mydays.R;
import com.norsaza.mydays.ui.page.history.HistoryDetailFragment;

import h.h.a.f.c.b;

import java.io.File;
import java.io.IOException;

/**
 * Every outcome destroys the view's drawing cache and sets shareEnabled back to true. Keep both
 * steps in any new branch.
 */
public class ShareImageCallback implements b {

    public final HistoryDetailFragment fragment;
    public final View view;
    public final HistoryDetailFragment.ShareMode mode;

    public ShareImageCallback(HistoryDetailFragment fragment, View view, HistoryDetailFragment.ShareMode mode) {
        this.fragment = fragment;
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void a() {
        view.destroyDrawingCache();
        HistoryDetailFragment.getDetailViewModel(fragment).shareEnabled.set(true);
    }

    @Override
    public void a(File imageFile) {
        view.destroyDrawingCache();
        // SAVE_ONLY shows a message; the other two modes pass the file path with platform name
        // "Wechat" or "WechatMoments".
        if (mode == HistoryDetailFragment.ShareMode.SAVE_ONLY) {
            fragment.showMessage(fragment.getString(R.string.save_success));
        } else if (mode == HistoryDetailFragment.ShareMode.TO_WECHAT) {
            HistoryDetailFragment.shareImage(fragment, "Wechat", imageFile.getAbsolutePath());
        } else if (mode == HistoryDetailFragment.ShareMode.TO_FRIEND) {
            HistoryDetailFragment.shareImage(fragment, "WechatMoments", imageFile.getAbsolutePath());
        }
        HistoryDetailFragment.getDetailViewModel(fragment).shareEnabled.set(true);
    }

    @Override
    public void a(IOException exception) {
        view.destroyDrawingCache();
        HistoryDetailFragment.getDetailViewModel(fragment).shareEnabled.set(true);
    }
}
