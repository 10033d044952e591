/*
 * Reads and writes single typed values in a SharedPreferences file. Before each access it uses
 * reflection to point the context's base preference directory at a subfolder of the app's files
 * directory, so the file lands there instead of the default location. Both methods pick the typed
 * getter or setter from the runtime class name of the value, and both return a fallback instead of
 * throwing.
 */
package app.prefs;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import java.io.File;
import java.lang.reflect.Field;

/**
 * 本地配置文件
 */
public class PreferenceUtil {
    /**
     * Name of the preference file; as a public mutable static, changing it redirects every later
     * call.
     */
    public static String prefName = "setting"; // 默认配置文件

    /**
     * Subfolder under getFilesDir() that both methods assign as the preferences directory.
     */
    public static String storageDir = "setting"; // 配置文件路径，在应用私有的 files 目录下

    /**
     * 获取配置数据
     *
     * @param context 上下文
     * @param key     数据键
     * @param value   数据值默认值
     * @return 配置数据
     */
    public static Object getValue(Context context, String key, Object value) {
        // mPreferencesDir is a private field of the base context; if this reflection fails, the
        // catch returns the default.
        try {
            Field field = ContextWrapper.class.getDeclaredField("mBase");
            field.setAccessible(true);
            Object obj = field.get(context);
            field = obj.getClass().getDeclaredField("mPreferencesDir");
            field.setAccessible(true);
            field.set(obj, new File(context.getFilesDir(), storageDir));

            // Dispatch is by simple class name, so only Integer, Boolean, String, Float and Long
            // are read; any other type, such as a Double, returns null rather than the default.
            String cName = value.getClass().getSimpleName();
            SharedPreferences sp = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            if ("Integer".equals(cName)) {
                return sp.getInt(key, (Integer) value);
            } else if ("Boolean".equals(cName)) {
                return sp.getBoolean(key, (Boolean) value);
            } else if ("String".equals(cName)) {
                return sp.getString(key, (String) value);
            } else if ("Float".equals(cName)) {
                return sp.getFloat(key, (Float) value);
            } else if ("Long".equals(cName)) {
                return sp.getLong(key, (Long) value);
            } else {
                return null;
            }
        } catch (Exception ex) {
            // Any failure returns the caller's default, including a null value or a stored entry
            // of a different type, where the typed getter throws ClassCastException.
            return value;
        }
    }

    /**
     * 写入配置数据
     *
     * @param context 上下文
     * @param key     配置键
     * @param value   配置值
     * @return 是否写入成功
     */
    public static boolean putValue(Context context, String key, Object value) {
        try {
            Field field = ContextWrapper.class.getDeclaredField("mBase");
            field.setAccessible(true);
            Object obj = field.get(context);
            field = obj.getClass().getDeclaredField("mPreferencesDir");
            field.setAccessible(true);
            // The directory is created before it is assigned, so the commit has somewhere to
            // write; getValue does not create it, and reading a missing file yields the defaults.
            File file = new File(context.getFilesDir(), storageDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            field.set(obj, file);

            String cName = value.getClass().getSimpleName();
            SharedPreferences sp = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            // For an unsupported type nothing is put, yet commit still runs and its result is
            // returned.
            if ("Integer".equals(cName)) {
                editor.putInt(key, (Integer) value);
            } else if ("Boolean".equals(cName)) {
                editor.putBoolean(key, (Boolean) value);
            } else if ("String".equals(cName)) {
                editor.putString(key, (String) value);
            } else if ("Float".equals(cName)) {
                editor.putFloat(key, (Float) value);
            } else if ("Long".equals(cName)) {
                editor.putLong(key, (Long) value);
            }
            // commit writes synchronously and reports success, unlike apply.
            return editor.commit();
        } catch (Exception ex) {
            return false;
        }
    }
}
