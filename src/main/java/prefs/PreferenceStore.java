/*
 * Static helpers that read or write one value in an app-private SharedPreferences file through
 * AppContext.context. Every call resolves the file again through getPreferences. Each write opens
 * its own editor and ends with apply, so later reads see the new value at once while the disk
 * write happens in the background.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralrobex.expert.lib.utils.AppContext;

/**
 * Key-value settings kept in SharedPreferences; a null file name means the app's default file.
 */
public final class PreferenceStore {
    public static final String DEFAULT_FILE = "preference_store";

    /**
     * A null file falls back to DEFAULT_FILE, so getPreferences(null) and
     * getPreferences("preference_store") open the same file. AppContext.context must be set before
     * any call, since it is dereferenced here.
     */
    public static SharedPreferences getPreferences(String file) {
        return AppContext.context.getSharedPreferences(file == null ? DEFAULT_FILE : file, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, String file, boolean defaultValue) {
        return getPreferences(file).getBoolean(key, defaultValue);
    }

    /**
     * The default value leads here, as the value does in putInt, while the other getters and
     * setters put the key first.
     */
    public static int getInt(int defaultValue, String key, String file) {
        return getPreferences(file).getInt(key, defaultValue);
    }

    public static long getLong(String key, String file, long defaultValue) {
        return getPreferences(file).getLong(key, defaultValue);
    }

    /**
     * Null when the key is absent; callers cannot pass a default.
     */
    public static String getString(String key, String file) {
        return getPreferences(file).getString(key, null);
    }

    public static void putBoolean(String key, String file, boolean value) {
        getPreferences(file).edit().putBoolean(key, value).apply();
    }

    public static void put(String key, String file, boolean value) {
        putBoolean(key, file, value);
    }

    public static void putInt(int value, String key, String file) {
        getPreferences(file).edit().putInt(key, value).apply();
    }

    public static void putLong(String key, String file, long value) {
        getPreferences(file).edit().putLong(key, value).apply();
    }

    public static void putString(String key, String value, String file) {
        getPreferences(file).edit().putString(key, value).apply();
    }

    /**
     * Goes to the default file, since putString gets a null file name.
     */
    public static void save(String key, String value) {
        putString(key, value, null);
    }
}
