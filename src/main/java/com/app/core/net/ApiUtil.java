package com.app.core.net;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;

import app.data.ApiRepository;
import app.data.AppConfig;
import lib.app.core.util.device.DeviceUuid;
import lib.common.util.helper.DeviceInfo;

/**
 * Request helpers of the account screens: the device fields every body carries, the logout
 * and the installed version.
 */
public class ApiUtil {

    /**
     * The device fields sent with every account request; callers add accountId and their own
     * values.
     */
    public static JsonObject params() {
        JsonObject obj = new JsonObject();
        obj.addProperty("brand", DeviceInfo.getBrand().toUpperCase());
        obj.addProperty("deviceModel", DeviceInfo.getDeviceModel());
        obj.addProperty("appName", "MYDAYS");
        obj.addProperty("version", "" + AppConfig.getVersionName());
        obj.addProperty("channel", "mkxm");
        obj.addProperty("deviceType", "ANDROID");
        obj.addProperty("uuid", DeviceUuid.getUuid());
        return obj;
    }

    /**
     * Ends the session on the server with the settings grid's logout request, then blanks the
     * stored login, as the settings page's logout does.
     */
    public static void logout() {
        JsonObject params = params();
        params.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));
        ApiRepository.getInstance().logout(new MutableLiveData<>(), params.toString());
        AppConfig.putString("ACCOUNT_ID", "");
        AppConfig.putString("TOKEN", "");
        AppConfig.putString("TOP_3_REMIND", "");
        AppConfig.putString("VIP_STATUS", "");
    }

    public static String version(Context context) {
        return AppConfig.getVersionName();
    }
}
