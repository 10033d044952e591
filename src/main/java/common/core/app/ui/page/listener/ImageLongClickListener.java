/*
 * Long-click handler for image views. It saves the bitmap being shown into AppConfig.savePath,
 * gets the result through its own save callbacks, and shows a toast on success through the owning
 * fragment.
 */
package common.core.app.ui.page.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.huantansheng.easyphotos.utils.bitmap.BitmapUtils;
import com.huantansheng.easyphotos.utils.bitmap.SaveBitmapCallBack;
import com.norsaza.mydays.R;
import com.kunminx.common.ui.base.BaseFragment;

import app.data.AppConfig;

import java.io.File;
import java.io.IOException;

/**
 * Long press on a picture of the moment viewer: saves the shown picture under AppConfig.savePath
 * and tells so.
 */
public class ImageLongClickListener implements View.OnLongClickListener, SaveBitmapCallBack {

    public final BaseFragment fragment;

    public ImageLongClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        Drawable drawable = ((ImageView) v).getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            // A picture not held as a BitmapDrawable is left alone, and returning false leaves the
            // long press unconsumed.
            return false;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        BitmapUtils.saveBitmapToDir(fragment.requireActivity(), AppConfig.savePath, "mydays", bitmap, true, this);
        return true;
    }

    @Override
    public void onSuccess(File file) {
        fragment.showToast(fragment.getString(R.string.save_success));
    }

    /**
     * A failed write or a failed directory creation ends silently; only onSuccess shows anything.
     */
    @Override
    public void onIOFailed(IOException exception) {
    }

    @Override
    public void onCreateDirFailed() {
    }
}
