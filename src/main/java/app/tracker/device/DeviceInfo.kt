/*
 * Gathers device, app and network facts into shared maps on one singleton. initDeviceParams first
 * compares the map cached in SpCache under "build-in-lib" with the current language, time zone, OS
 * version, carrier and app version, and writes the changed values into diffParams. It then refills
 * deviceParams and caches it again, so each run compares against the values saved by the previous
 * run. Helpers guarded by a permission check return a fallback value instead of throwing when the
 * permission is missing.
 */
package app.tracker.device

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.telvovan.lib.tracker.model.TrackerMNC
import com.telvovan.lib.tracker.model.TrackerNetworkType
import java.io.File
import java.io.FileFilter
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

object DeviceInfo {
    /**
     * Returned live by getBaseParams; nothing in this object writes to it.
     */
    private val baseParams = HashMap<String, Any>()
    /**
     * Gets fixed lib and libVersion entries in initDeviceParams; it is a var, so callers may
     * replace the whole map.
     */
    var libParams = HashMap<String, Any>()
    /**
     * Filled by initDeviceParams and then saved to SpCache, where the next call's addBaseParams
     * reads it back.
     */
    private val deviceParams = HashMap<String, Any>()

    /**
     * Holds only base values that differ from the cached ones; no method here clears it, so keys
     * from earlier calls stay.
     */
    val diffParams = HashMap<String, Any>()

    @JvmStatic
    fun getBaseParams(): HashMap<String, Any> {
        return baseParams
    }

    fun getDeviceParams(): HashMap<String, Any> {
        return deviceParams
    }

    fun getLanguage(context: Context): String {
        // Gives the language code of the JVM default locale, such as "en"; the context is not
        // used.
        val locale = Locale.getDefault()

        return locale.language
    }

    fun getResourceName(context: Context, resId: Int): String {
        // An id with no matching resource makes getResourceEntryName throw, and that case returns
        // an empty string.
        return try {
            (context.resources.getResourceEntryName(resId) ?: "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    }

    fun getMetaData(context: Context, name: String): String {
        val applicationInfo: ApplicationInfo
        try {
            var value: String?
            applicationInfo = context.packageManager
                    .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            var s = ""
            // An integer meta-data value is stored as an Int, so getString returns null for it and
            // getInt is used instead. getInt returns 0 for a missing name, so an absent key yields
            // "0", not "". With no meta-data at all the answer is "".
            value = (applicationInfo.metaData ?: return "").getString(name)
            if (TextUtils.isEmpty(value)) {
                s += applicationInfo.metaData.getInt(name)
                value = s
            }
            return value ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // Reached only when the package lookup throws NameNotFoundException; other exceptions are
        // not caught here.
        return ""
    }

    fun getViewResourceName(view: View): String? {
        val resId = view.id
        // A view without an id gives null, while an id that cannot be resolved gives the empty
        // string from getResourceName, so callers see two different misses.
        return if (resId == View.NO_ID) {
            null
        } else try {
            getResourceName(view.context, resId)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    }

    /**
     * 将与 originUpdateParams 中不同的基本信息记入 diffParams
     */
    fun addBaseParams(context: Context,originUpdateParams: HashMap<String, Any>) {
        //用户的语言
        putIfChanged("language", getLanguage(context),originUpdateParams);
        //时区名
        putIfChanged("dateOffset", getTimeZoneName(),originUpdateParams);
        //操作系统版本
        putIfChanged("osVersion", Build.VERSION.RELEASE,originUpdateParams);
        //运营商
        putIfChanged("carrier", getCarrier(context).desc(),originUpdateParams);
        //应用版本
        putIfChanged("appVersion", getAppVersion(context),originUpdateParams);
    }

    /**
     * Compares a String with whatever the original map holds, so a key absent there (null) always
     * counts as changed; for example, cached language "en" and current "zh" puts "zh" into
     * diffParams.
     */
    fun putIfChanged(key: String, value: String,originUpdateParams: HashMap<String, Any>) {
        if (value != originUpdateParams[key]) {
            diffParams.put(key, value)
        }
    }

    fun isChineseChar(c: Char): Boolean {
        // Checks one UTF-16 char against a fixed ideograph range, so Chinese punctuation and
        // characters outside the range do not count.
        return c.toInt() in 0x4E00..0X9FA5
    }

    /**
     * 根据 Unicode 范围判断是否含有中文字符
     */
    @JvmStatic
    fun containsChinese(str: String?): Boolean {
        if (str == null) {
            return false
        }

        // Stops at the first matching char; "abc中" gives true, while "abc" and the empty string
        // give false.
        for (c in str.toCharArray()) {
            if (isChineseChar(c)) {
                return true
            }
        }

        return false
    }

    @JvmStatic
    fun getCarrier(context: Context): TrackerMNC {

        // Without READ_PHONE_STATE the lookup is skipped and the method returns OTHER.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val operator = telephonyManager.networkOperator
            // No SIM operator (empty or short code): OTHER, without the exception below.
            if (operator.length <= 3) return TrackerMNC.OTHER
            try {
                // networkOperator is MCC followed by MNC, so the first three digits are skipped.
                // For example, a code ending in "03" parses to 3, giving CTCC.
                val sourceCode = Integer.parseInt(operator.substring(3))
                // Codes are matched one by one; any code not listed, and a non-numeric tail that
                // makes parseInt throw, fall through to OTHER.
                if (sourceCode == 0) {
                    return TrackerMNC.CMCC
                }
                if (sourceCode == 1) {
                    return TrackerMNC.CUCC
                }
                if (sourceCode == 2) {
                    return TrackerMNC.CMCC
                } else if (sourceCode == 3) {
                    return TrackerMNC.CTCC
                } else if (sourceCode == 11) {
                    return TrackerMNC.CTCC
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return TrackerMNC.OTHER
    }

    /**
     * Dots become hyphens first, so the hyphenated prefixes can match; the longer cn- prefix goes
     * before the one it holds.
     */
    @JvmStatic
    fun normalizeAppName(name: String) = name.replace(".", "-").replace("cn-com-telvovan-", "").replace("com-telvovan-", "").replace("com-weidaiwang-", "");

    /**
     * 获取网络类型
     */
    @JvmStatic
    fun getNetworkType(context: Context): TrackerNetworkType {

        // Wi-Fi is checked before general connectivity, so a Wi-Fi link never reaches the
        // telephony lookup below.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
            if (isWifiConnected(context)) {
                return TrackerNetworkType.WIFI
            }

            if (!isNetworkConnected(context)) {
                return TrackerNetworkType.NO_NET
            }

            // Reached only with a non-Wi-Fi active network; the telephony type is mapped to 2G, 3G
            // or 4G groups.
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            when (manager.networkType) {
                TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_GSM, TelephonyManager.NETWORK_TYPE_EDGE ->
                    //2g
                    return TrackerNetworkType.G2
                TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_TD_SCDMA ->
                    //3g
                    return TrackerNetworkType.G3
                TelephonyManager.NETWORK_TYPE_UNKNOWN -> return TrackerNetworkType.UNKNOWN
                TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP ->
                    //4g
                    return TrackerNetworkType.G4
            }
            // Any telephony type not listed above returns NO_DEAL, while a missing
            // ACCESS_NETWORK_STATE gives UNKNOWN.
            return TrackerNetworkType.NO_DEAL
        }
        return TrackerNetworkType.UNKNOWN
    }

    fun getCpuCount(): Int {

        // Counts entries named cpu plus one digit under the sysfs CPU directory; if listFiles
        // returns null, the size access throws and the catch returns 1.
        return try {
            //Get directory containing CPU info
            val dir = File("/sys/devices/system/cpu/")
            //Filter to only list the devices we care about
            val files = dir.listFiles(CpuFileFilter())
            files.size
        } catch (e: Exception) {
            e.printStackTrace()
            //Default to return 1 core
            1
        }

    }

    private class CpuFileFilter : FileFilter {
        override fun accept(pathname: File): Boolean {
            //Check if filename is "cpu", followed by a single digit number
            if (Pattern.matches("cpu[0-9]", pathname.name)) {
                return true
            }
            return false
        }

    }

    fun getScreenHeight(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        // From API 17, getRealMetrics gives the full display height including system bars; older
        // versions fall back to the height from getMetrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(outMetrics)
        } else {
            display.getMetrics(outMetrics)
        }
        return outMetrics.heightPixels
    }

    fun getScreenWidth(context: Context): Int {

        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        // Uses getMetrics on every version, so unlike getScreenHeight this is the width of the
        // area available to apps.
        display.getMetrics(outMetrics)
        return outMetrics.widthPixels
    }

    fun getTimeZoneName(): String {
        val tz = TimeZone.getDefault()
        // Takes the short standard-time name of the default zone, so daylight saving does not
        // change the value; it is stored under the dateOffset key.
        return tz.getDisplayName(false, TimeZone.SHORT)
    }

    fun getTotalMemory(context: Context): String {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(info)
        // Divides bytes by 1,073,741,824 and rounds up to whole GiB: 3,865,470,566 bytes is about
        // 3.6 and becomes "4". The divisor still fits in an Int.
        return Math.ceil(info.totalMem.toDouble() / (1024 * 1024 * 1024).toDouble()).toInt().toString();
    }

    fun getChannel(context: Context): String {
        return getMetaData(context, "UMENG_CHANNEL")
    }

    fun getAppVersion(context: Context): String {
        return try {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_CONFIGURATIONS).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    fun initDeviceParams(context: Context) {
        // Read before deviceParams is saved below, so the comparison uses the values from the
        // previous call; when nothing is cached, no diff is made.
        val cachedParams = SpCache.getInstance().getObject("build-in-lib") as HashMap<String, Any>?
        if (cachedParams != null) {
            addBaseParams(context, cachedParams);
        }
        libParams.put("lib", "Android");
        libParams.put("libVersion", "0.0.1");
        deviceParams.put("appVersion", getAppVersion(context));
        deviceParams.put("osName", "Android");
        deviceParams.put("osVersion", Build.VERSION.RELEASE);

        // From API 21, cpu holds the whole supported ABI array, and before that a single ABI
        // string, so readers must handle both types.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            deviceParams.put("cpu", Build.SUPPORTED_ABIS)
        } else {
            deviceParams.put("cpu", Build.CPU_ABI);
        }
        deviceParams.put("concurrency", getCpuCount());
        deviceParams.put("memory", getTotalMemory(context));
        deviceParams.put("screenWidth", getScreenWidth(context));
        deviceParams.put("screenHeight", getScreenHeight(context));
        // View size is filled with the same values as screenWidth and screenHeight, and
        // devicePixelRatio is a fixed 1.
        deviceParams.put("viewWidth", getScreenWidth(context));
        deviceParams.put("viewHeight", getScreenHeight(context));
        deviceParams.put("devicePixelRatio", 1);
        deviceParams.put("language", getLanguage(context));
        deviceParams.put("dateOffset", getTimeZoneName());
        deviceParams.put("appVersion", getAppVersion(context));
        deviceParams.put("vendor", Build.BRAND);
        deviceParams.put("model", Build.MODEL);
        // carrier and the other base keys match the keys that addBaseParams checks, which lets the
        // next call compare against this map.
        deviceParams.put("carrier", getCarrier(context).desc());
        SpCache.getInstance().put("build-in-lib", deviceParams);
    }

    /**
     * 是否链接上了网络
     */
    @SuppressLint("MissingPermission")
    fun isNetworkConnected(context: Context): Boolean {
        // Without ACCESS_NETWORK_STATE this assumes a connection and returns true; a network that
        // is still connecting also counts.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val ni = cm.activeNetworkInfo
            return ni != null && ni.isConnectedOrConnecting
        }
        return true
    }

    /**
     * 是否连接上wifi
     */
    @SuppressLint("MissingPermission")
    fun isWifiConnected(context: Context): Boolean {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val ni = cm.activeNetworkInfo
            return ni != null && ni.type == ConnectivityManager.TYPE_WIFI
        }
        return false
    }

}
