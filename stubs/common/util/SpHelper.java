// Stands in for the shared-preferences helper of the app's common utility library (not published):
// one key-value store in the app's SharedPreferences. An absent string reads as "".
package common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.kunminx.common.utils.Utils;

public final class SpHelper {
    private static final SpHelper INSTANCE = new SpHelper();

    public static SpHelper getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences("sp_helper", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public void putString(String key, String value) {
        put(key, value, false);
    }

    public void putBoolean(String key, boolean value) {
        put(key, value, false);
    }

    public void putInt(String key, int value) {
        put(key, value, false);
    }

    /** Stores a String, Boolean or Integer; commit writes at once, else in the background. */
    public void put(String key, Object value, boolean commit) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
