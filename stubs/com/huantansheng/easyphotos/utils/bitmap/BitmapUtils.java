// Stands in for EasyPhotos (com.huantansheng.easyphotos.utils.bitmap.BitmapUtils), which Maven Central does not serve:
// saveBitmapToDir writes the bitmap as PNG "<prefix><time>.png" into the dir on a worker thread, optionally
// lets the media scanner see it, and calls back on the UI thread.
package com.huantansheng.easyphotos.utils.bitmap;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    public static void saveBitmapToDir(Activity act, String dirPath, String namePrefix, Bitmap bitmap,
                                       boolean notifyMedia, SaveBitmapCallBack callBack) {
        new Thread(() -> {
            File dir = new File(dirPath);
            if (!dir.exists() && !dir.mkdirs()) {
                act.runOnUiThread(callBack::onCreateDirFailed);
                return;
            }
            File file = new File(dir, namePrefix + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            } catch (IOException e) {
                act.runOnUiThread(() -> callBack.onIOFailed(e));
                return;
            }
            if (notifyMedia) {
                MediaScannerConnection.scanFile(act.getApplicationContext(), new String[]{file.getAbsolutePath()}, null, null);
            }
            act.runOnUiThread(() -> callBack.onSuccess(file));
        }).start();
    }
}
