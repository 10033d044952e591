/*
 * Holds the fragment, the captured view and the chosen share mode for one save, so the save result
 * can be acted on when it arrives.
 */
package page.callback;

import android.view.View;

import com.kongzue.dialog.v3.TipDialog;
import com.norsaza.mydays.R;
import com.norsaza.mydays.ui.page.remind.RemindShareFragment;

import com.huantansheng.easyphotos.utils.bitmap.SaveBitmapCallBack;

import java.io.File;
import java.io.IOException;

/**
 * The reminder share page's twin of page.history.ShareImageCallback: every outcome destroys the
 * view's drawing cache and closes the wait dialog; a saved picture is then toasted or shared.
 */
public class ShareImageSaveCallback implements SaveBitmapCallBack {

    public final RemindShareFragment fragment;
    public final View view;
    public final RemindShareFragment.ShareMode mode;

    public ShareImageSaveCallback(RemindShareFragment fragment, View view, RemindShareFragment.ShareMode mode) {
        this.fragment = fragment;
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void onCreateDirFailed() {
        view.destroyDrawingCache();
        TipDialog.dismiss();
    }

    @Override
    public void onSuccess(File imageFile) {
        view.destroyDrawingCache();
        TipDialog.dismiss();
        // SAVE_ONLY shows a toast, TO_WECHAT shares the file path to the "Wechat" platform and
        // TO_FRIEND shares it to "WechatMoments". Any other mode ends after the cleanup.
        if (mode == RemindShareFragment.ShareMode.SAVE_ONLY) {
            fragment.showToast(fragment.getString(R.string.save_success));
        } else if (mode == RemindShareFragment.ShareMode.TO_WECHAT) {
            fragment.shareToPlatform("Wechat", imageFile.getAbsolutePath());
        } else if (mode == RemindShareFragment.ShareMode.TO_FRIEND) {
            fragment.shareToPlatform("WechatMoments", imageFile.getAbsolutePath());
        }
    }

    /**
     * A failed write shows no message; only the cleanup runs, as in onCreateDirFailed.
     */
    @Override
    public void onIOFailed(IOException exception) {
        view.destroyDrawingCache();
        TipDialog.dismiss();
    }
}
