package app.common.core.ui.page.setting;

import android.text.TextUtils;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.kunminx.common.utils.Utils;
import com.norsaza.mydays.ui.page.setting.BgAdapter;

import common.util.FileUtils;
import app.data.AppConfig;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;

/**
 * The background page's own photo: compressed into AppConfig.bgPath, kept as CUSTOM_BG_PATH, and
 * shown behind every page at once (BG_DRAWABLE cleared, an empty selectedBackground posted).
 */
public class BgPhotoSelectListener implements SelectCallback {

    public final BgAdapter adapter;

    public BgPhotoSelectListener(BgAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
        // Only the first picked path is used, and the callback assumes at
        // least one path.
        final String orgPath = paths.get(0);
        FileUtils.createOrExistsDir(new File(AppConfig.bgPath));

        Luban.Builder compressBuilder = Luban.with(Utils.getApp().getApplicationContext());
        compressBuilder.load(new File(orgPath));
        compressBuilder.ignoreBy(100);
        compressBuilder.setTargetDir(AppConfig.bgPath);
        // GIFs are not compressed
        compressBuilder.filter((filename) -> (!TextUtils.isEmpty(filename) && !filename.toLowerCase().endsWith(".gif")));
        compressBuilder.setCompressListener(new top.zibin.luban.OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File compresedFile) {
                // The stored path points into bgPath under the compressed
                // file's name, not at compresedFile itself.
                File newFile = new File(AppConfig.bgPath, compresedFile.getName());
                FileUtils.copy(compresedFile, newFile);
                AppConfig.putString("CUSTOM_BG_PATH", newFile.getAbsolutePath());
                // Cleared so that no built-in cell matches it and none
                // shows the selected overlay after a rebind.
                AppConfig.putString("BG_DRAWABLE", "");
                // An empty value is posted for a custom photo, and the
                // label for a built-in one.
                adapter.fragment.sharedViewModel.selectedBackground.setValue("");
            }

            @Override
            public void onError(Throwable e) {
            }
        });
        compressBuilder.launch();
    }
}
