// Stands in for the device helper of the app's common utility library (not published).
package lib.common.util.helper;

import android.os.Build;

public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
