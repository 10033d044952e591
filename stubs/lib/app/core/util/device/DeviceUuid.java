// Stands in for the device-id helper of the app's common utility library (not published): a random
// UUID made once and kept in the preferences.
package lib.app.core.util.device;

import android.text.TextUtils;

import java.util.UUID;

import common.util.SpHelper;

public final class DeviceUuid {
    private DeviceUuid() {
    }

    public static String getUuid() {
        String uuid = SpHelper.getInstance().getString("DEVICE_UUID");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SpHelper.getInstance().put("DEVICE_UUID", uuid, true);
        }
        return uuid;
    }
}
