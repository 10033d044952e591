/*
 * Stores values in a PreferenceStore opened under a fixed name plus the app's package name,
 * through a static instance that init creates. Boxed primitives and strings go through the store's
 * typed setters. Any other object is Java-serialized, Base64-encoded and saved as a string, and
 * getObject reverses that. init must run before getInstance, which returns null until then.
 */
package app.tracker.device;

import android.content.Context;
import android.util.Base64;

import app.prefs.PreferenceStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SpCache {

    public static SpCache instance;

    public static synchronized SpCache getInstance() {
        return instance;
    }

    /**
     * Once an instance exists, later calls are ignored, even with a different context.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new SpCache(context);
        }
    }

    public SpCache(Context context) {
        this.prefs = new PreferenceStore(context, "telvovan", context.getPackageName());
    }

    public PreferenceStore prefs;

    /**
     * Returns null when the key is absent or when deserializing the stored string fails.
     */
    public Object getObject(String key) {
        Object obj = null;
        String string = this.prefs.getString(key, null);
        if (string != null) {
            obj = deserialize(string);
        }
        return obj;
    }

    public static String serialize(Object object) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(object);
            // Base64.DEFAULT inserts line breaks; deserialize decodes with the same flag. Any
            // IOException returns null.
            String str = new String(Base64.encode(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
            objectOutputStream.close();
            return str;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The Base64 decode runs before the try block. Only failures while building or reading the
     * object stream are printed and turned into a null result.
     */
    public static Object deserialize(String str) {
        Object obj = null;
        ObjectInputStream objectInputStream;
        byte[] decode = Base64.decode(str.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(decode);
        try {
            objectInputStream = new ObjectInputStream(byteArrayInputStream);
            obj = objectInputStream.readObject();
            objectInputStream.close();
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Dispatches on the exact simple class name. Only Integer, Boolean, String, Float and Long use
     * typed setters; a Double or Short, for example, falls through to the serialized-string
     * branch. A null object writes nothing and leaves any old value in place.
     */
    public void put(String key, Object object) {
        if (object != null) {
            String type = object.getClass().getSimpleName();
            PreferenceStore.Editor editor = this.prefs.edit();
            if ("Integer".equals(type)) {
                editor.putInt(key, (Integer) object);
            } else if ("Boolean".equals(type)) {
                editor.putBoolean(key, (Boolean) object);
            } else if ("String".equals(type)) {
                editor.putString(key, (String) object);
            } else if ("Float".equals(type)) {
                editor.putFloat(key, (Float) object);
            } else if ("Long".equals(type)) {
                editor.putLong(key, (Long) object);
            } else {
                editor.putString(key, serialize(object));
            }
            editor.apply();
        }
    }

    /**
     * defValue must be a String or null, otherwise the cast throws ClassCastException.
     */
    public String getString(String key, Object defValue) {
        return this.prefs.getString(key, (String) defValue);
    }

}
