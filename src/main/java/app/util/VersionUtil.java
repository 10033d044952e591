package app.util;

import android.util.Log;

/**
 * 版本工具类
 */

public class VersionUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0 || "null".equals(str);
    }

    public static int compareVersion(String verTag1, String verTag2) {
        if (verTag2.equals(verTag1)) {
            return 0;
        }
        String[] verTag1_str = verTag1.split("\\.");
        int version1Length = verTag1_str.length;
        String[] verTag2_str = verTag2.split("\\.");
        int version2Length = verTag2_str.length;
        Log.d("HomePageActivity", "version1Array==" + version1Length);
        Log.d("HomePageActivity", "version2Array==" + version2Length);
        // 取出最短长度

        int size = Math.min(version1Length, version2Length);
        Log.d("HomePageActivity", "verTag2=2222=" + verTag1_str[0]);
        int verTag1AndversionTag2Result = 0;
        int i = 0;
        for (; i < size; i++) {
            verTag1AndversionTag2Result = Integer.parseInt(verTag1_str[i]) - Integer.parseInt(verTag2_str[i]);
            if (verTag1AndversionTag2Result != 0) {
                break;
            }
        }

        if (verTag1AndversionTag2Result == 0) {

            for (int j = i; j < version1Length; j++) {
                if (Integer.parseInt(verTag1_str[j]) > 0) {
                    // verTag1大
                    return 1;
                }
            }

            for (int j = i; j < version2Length; j++) {
                if (Integer.parseInt(verTag2_str[j]) > 0) {
                    // versionTag2大
                    return -1;
                }
            }

            return 0;
        } else {
            if (verTag1AndversionTag2Result > 0) {
                return 1;
            } else {
                return -1;
            }
        }

    }

}
