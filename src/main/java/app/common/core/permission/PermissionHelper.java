package app.common.core.permission;

import android.app.Activity;
import android.os.Build;

import com.yanzhenjie.permission.AndPermission;

/**
 * Asks for storage access (to read picked photos) through AndPermission and reports only a
 * grant; a denial ends the request.
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void onGranted();
    }

    public void request(Activity activity, PermissionCallback callback) {
        AndPermission.with(activity).runtime()
                .permission(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? "android.permission.READ_MEDIA_IMAGES"
                        : "android.permission.READ_EXTERNAL_STORAGE")
                .onGranted(permissions -> callback.onGranted())
                .start();
    }
}
