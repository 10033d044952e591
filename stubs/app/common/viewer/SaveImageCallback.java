// Stands in for the image viewer's save callback (app.common.viewer.SaveImageCallback), which no repository
// serves: writes the downloaded picture as dir/name and tells so with a toast.
package app.common.viewer;

import android.app.Activity;
import android.widget.Toast;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.norsaza.mydays.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class SaveImageCallback extends AbsCallback<File> {
    private final Activity activity;
    private final String dir;
    private final String name;

    public SaveImageCallback(Activity activity, String dir, String name) {
        this.activity = activity;
        this.dir = dir;
        this.name = name;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File file = new File(dir, name);
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    @Override
    public void onSuccess(Response<File> response) {
        Toast.makeText(activity, R.string.save_success, Toast.LENGTH_SHORT).show();
    }
}
