package com.app.core.util;

import android.content.Context;

import java.io.File;

/**
 * Clears the app's cache directories (internal and external).
 */
public class CacheUtil {

    /**
     * True when everything in the cache directories was deleted.
     */
    public static boolean clear(Context context) {
        boolean cleared = deleteContents(context.getCacheDir());
        return deleteContents(context.getExternalCacheDir()) && cleared;
    }

    public static boolean deleteContents(File dir) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        boolean deleted = true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleted &= deleteContents(file);
                }
                deleted &= file.delete();
            }
        }
        return deleted;
    }
}
