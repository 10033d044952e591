/*
 * Handles the result of saving a captured image. On success it either confirms the save with a
 * toast or hands the file's absolute path to the fragment's shareToPlatform, chosen by the
 * ShareMode given at construction. On either failure it only restores the view state.
 */
package page.history;

import android.view.View;

import com.norsaza.mydays.R;
import com.norsaza.mydays.ui.page.history.HistoryDetailFragment;

import com.huantansheng.easyphotos.utils.bitmap.SaveBitmapCallBack;

import java.io.File;
import java.io.IOException;

/**
 * Every outcome destroys the view's drawing cache and sets visible back to true. Keep both
 * steps in any new branch.
 */
public class ShareImageCallback implements SaveBitmapCallBack {

    public final HistoryDetailFragment fragment;
    public final View view;
    public final HistoryDetailFragment.ShareMode mode;

    public ShareImageCallback(HistoryDetailFragment fragment, View view, HistoryDetailFragment.ShareMode mode) {
        this.fragment = fragment;
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void onCreateDirFailed() {
        view.destroyDrawingCache();
        fragment.detailViewModel.visible.set(true);
    }

    @Override
    public void onSuccess(File imageFile) {
        view.destroyDrawingCache();
        // SAVE_ONLY shows a toast, and TO_WECHAT and TO_FRIEND each pass their own platform-name
        // string with the file path. A null or any other mode shares nothing but still restores
        // visibility.
        if (mode == HistoryDetailFragment.ShareMode.SAVE_ONLY) {
            fragment.showToast(fragment.getString(R.string.save_success));
        } else if (mode == HistoryDetailFragment.ShareMode.TO_WECHAT) {
            fragment.shareToPlatform("Wechat", imageFile.getAbsolutePath());
        } else if (mode == HistoryDetailFragment.ShareMode.TO_FRIEND) {
            fragment.shareToPlatform("WechatMoments", imageFile.getAbsolutePath());
        }
        fragment.detailViewModel.visible.set(true);
    }

    @Override
    public void onIOFailed(IOException exception) {
        view.destroyDrawingCache();
        fragment.detailViewModel.visible.set(true);
    }
}
