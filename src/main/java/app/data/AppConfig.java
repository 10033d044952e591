/*
 * Holds process-wide settings as static fields. It includes storage paths built when the class
 * loads, update fields, and a key-value cache mirrored to SpHelper. init runs once per process,
 * guarded by initialized. It creates the upload directory, then copies the persisted values from
 * SpHelper into valueCache. getString and getBoolean read only the cache, so they depend on init
 * or an earlier put. compareVersion is a standalone helper for dotted numeric version strings.
 */
package app.data;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.kunminx.common.utils.Utils;
import com.norsaza.mydays.App;

import common.util.FileUtils;
import common.util.SpHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AppConfig {
    /**
     * In-memory copy of every value written through putString or putBoolean. Reads never fall back
     * to SpHelper, so keys not yet put are absent.
     */
    public static Map<String, Object> valueCache = new HashMap<>();
    public static boolean initialized = false;
    public static String wechatAppId = "YOUR_WECHAT_APP_ID";
    public static String deviceToken;
    public static String pendingTitle = "";
    public static String pushTag = "MYDAYS_UPUSH";
    /**
     * These paths are computed during class initialization in declaration order. cachePath calls
     * Utils.getApp() at that point, so it must already return the application when AppConfig is
     * first touched.
     */
    public static String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static String cachePath = Utils.getApp().getCacheDir().getAbsolutePath();
    public static String bgPath = sdcardPath + "/MyDays/Bg";
    public static String savePath = sdcardPath + "/MyDays/Save";

    static {
        // Log directory path; computed but never stored
        String logPath = sdcardPath + "/MyDays/Log";
    }

    /**
     * Compression output directory used by ApiRepository.uploadFile. It lives under the app cache
     * dir and is created by init.
     */
    public static String uploadPath = cachePath + "/MyDays/Upload";
    public static String updateVersion = "";
    public static String updateUrl = "";
    public static String updateContent = "";
    public static boolean forceUpdate = false;

    public static boolean isInitialized() {
        return initialized;
    }

    public static int compareVersion(String version1, String version2) {
        if (version1.equals(version2)) {
            return 0;
        }

        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");

        // Only the common prefix is compared numerically here. Parts beyond it are checked
        // afterwards for any nonzero value.
        int minLength = Math.min(version1Array.length, version2Array.length);
        int diff = 0, i = 0;
        for (; i < minLength; i++) {
            diff = Integer.parseInt(version1Array[i]) - Integer.parseInt(version2Array[i]);
            if (diff != 0) {
                break;
            }
        }
        if (diff != 0) {
            return diff > 0 ? 1 : -1;
        } else {
            // Runs only when the common prefix is equal. Here i is the first index past the
            // shorter array, so at most one of these two loops has parts to scan.
            for (int j = i; j < version1Array.length; j++) {
                if (Integer.parseInt(version1Array[j]) > 0) {
                    return 1;
                }
            }
            for (; i < version2Array.length; i++) {
                if (Integer.parseInt(version2Array[i]) > 0) {
                    return -1;
                }
            }
            return 0;
        }
    }

    /**
     * Returns null when the package lookup fails, after printing the stack trace. Callers must
     * handle that null.
     */
    public static PackageInfo getPackageInfo() {
        PackageInfo pi = null;
        String packageName = App.getInstance().getPackageName();
        try {
            pi = App.getInstance().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi;
    }

    public static String getString(String key) {
        return (String) valueCache.get(key);
    }

    /**
     * Unboxing a missing key throws NullPointerException. The key must therefore have been put,
     * through init or putBoolean, before this is read.
     */
    public static boolean getBoolean(String key) {
        return (boolean) valueCache.get(key);
    }

    /**
     * Falls back to "0.0.00" only when package info is null.
     */
    public static String getVersionName() {
        PackageInfo packageInfo = getPackageInfo();
        return packageInfo == null ? "0.0.00" : packageInfo.versionName;
    }

    /**
     * Updates the cache and SpHelper together, so later reads and the next init see the same
     * value.
     */
    public static void putString(String key, String value) {
        valueCache.put(key, value);
        SpHelper.getInstance().put(key, value, true);
    }

    public static void putBoolean(String key, boolean value) {
        valueCache.put(key, value);
        SpHelper.getInstance().put(key, value, true);
    }

    /**
     * A second call returns at once. On the first call, each key is read from SpHelper and written
     * back through put, so cache and storage agree afterwards. Keys read with a default, such as
     * CATEGORY and SHOW_HISTORY_IN_HOME, get that default stored when absent.
     */
    public static void init() {
        if (initialized) {
            return;
        }

        FileUtils.createOrExistsDir(new File(uploadPath));

        putString("ACCOUNT_ID", SpHelper.getInstance().getString("ACCOUNT_ID"));
        putString("TOKEN", SpHelper.getInstance().getString("TOKEN"));
        putString("MOBILE", SpHelper.getInstance().getString("MOBILE"));
        // The account screens' values (kept by their preference helpers, "" when absent).
        putString("NICK_NAME", SpHelper.getInstance().getString("NICK_NAME"));
        putString("HEAD_IMG", SpHelper.getInstance().getString("HEAD_IMG"));
        putString("VIP_TIME", SpHelper.getInstance().getString("VIP_TIME"));
        putString("CANCEL_TIME", SpHelper.getInstance().getString("CANCEL_TIME"));
        putString("USER_PHONE", SpHelper.getInstance().getString("USER_PHONE"));
        putString("VIP_STATUS", SpHelper.getInstance().getString("VIP_STATUS"));
        putString("ACCOUNT_STATUS", SpHelper.getInstance().getString("ACCOUNT_STATUS"));
        putString("CATEGORY", SpHelper.getInstance().getString("CATEGORY", "全部"));
        putString("BG_DRAWABLE", SpHelper.getInstance().getString("BG_DRAWABLE", "add_mianfei1.jpeg"));
        putBoolean("SHOW_HISTORY_IN_HOME", SpHelper.getInstance().getBoolean("SHOW_HISTORY_IN_HOME", true));
        putBoolean("LOCK_WHEN_LOAD", SpHelper.getInstance().getBoolean("LOCK_WHEN_LOAD", false));
        putString("CUSTOM_BG_PATH", SpHelper.getInstance().getString("CUSTOM_BG_PATH"));
        putString("PASSWORD", SpHelper.getInstance().getString("PASSWORD"));
        putString("TOP_3_REMIND", SpHelper.getInstance().getString("TOP_3_REMIND"));
        putBoolean("NOTIFIER_HOLDER",SpHelper.getInstance().getBoolean("NOTIFIER_HOLDER"));

        // Set last, so a call that throws partway leaves initialized false and a later init
        // retries.
        initialized = true;
    }

}
