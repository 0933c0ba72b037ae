package com.dalberex.sirius.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralrobex.expert.lib.utils.AppContext;

/** The data SDK's own settings file. */
public final class PreferenceStore {
    private static SharedPreferences preferences() {
        return AppContext.context.getSharedPreferences("sirius_sdk", Context.MODE_PRIVATE);
    }

    public static void save(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static String get(String key) {
        return preferences().getString(key, null);
    }
}
