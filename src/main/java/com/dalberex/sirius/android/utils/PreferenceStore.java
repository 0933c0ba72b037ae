package com.dalberex.sirius.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralrobex.expert.lib.utils.AppContext;

/** The data SDK's own settings file, or the named one. */
public final class PreferenceStore {
    private static SharedPreferences preferences(String file) {
        // A null file name means the SDK's own file "sirius_sdk".
        return AppContext.context.getSharedPreferences(file == null ? "sirius_sdk" : file, Context.MODE_PRIVATE);
    }

    public static void save(String key, String value) {
        preferences(null).edit().putString(key, value).apply();
    }

    public static String get(String key) {
        return preferences(null).getString(key, null);
    }

    /**
     * apply writes in the background; reads see the value at once. A key keeps one type: getLong
     * on a key stored by save throws ClassCastException.
     */
    public static void put(String key, String file, long value) {
        preferences(file).edit().putLong(key, value).apply();
    }

    public static long getLong(String key, String file) {
        return preferences(file).getLong(key, 0L);
    }
}
