/*
 * Compares dotted numeric version strings part by part and returns 1, -1 or 0; a separate helper
 * treats null, empty or "null" as empty.
 */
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
        // Identical strings return 0 before any parsing.
        if (verTag2.equals(verTag1)) {
            return 0;
        }
        // The dot is escaped because split takes a regular expression.
        String[] version1Array = verTag1.split("\\.");
        int version1Length = version1Array.length;
        String[] version2Array = verTag2.split("\\.");
        int version2Length = version2Array.length;
        Log.d("HomePageActivity", "version1Array==" + version1Length);
        Log.d("HomePageActivity", "version2Array==" + version2Length);
        // 取出最短长度

        int size = Math.min(version1Length, version2Length);
        Log.d("HomePageActivity", "verTag2=2222=" + version1Array[0]);
        int diff = 0;
        int i = 0;
        for (; i < size; i++) {
            // The first differing numeric part decides; e.g. "1.10" against "1.9" gives 10 - 9 >
            // 0, so the result is 1. A non-numeric part throws NumberFormatException.
            diff = Integer.parseInt(version1Array[i]) - Integer.parseInt(version2Array[i]);
            if (diff != 0) {
                break;
            }
        }

        if (diff == 0) {

            // When all shared parts match, the longer version wins only if one of its extra parts
            // is non-zero, so "1.2.0" equals "1.2" while "1.2.1" beats it.
            for (int j = i; j < version1Length; j++) {
                if (Integer.parseInt(version1Array[j]) > 0) {
                    // verTag1大
                    return 1;
                }
            }

            for (int j = i; j < version2Length; j++) {
                if (Integer.parseInt(version2Array[j]) > 0) {
                    // versionTag2大
                    return -1;
                }
            }

            return 0;
        } else {
            if (diff > 0) {
                return 1;
            } else {
                return -1;
            }
        }

    }

}
