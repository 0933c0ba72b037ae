/*
 * Shares a single Gson instance through the gson field, getGSON, or the toJson shortcut.
 */
package com.ralrobex.expert.lib.utils;

import com.google.gson.Gson;

/** The app's one Gson instance. */
public final class GsonHolder {
    public static final Gson gson = new Gson();

    public static Gson getGSON() {
        return gson;
    }

    public static String toJson(Object value) {
        return gson.toJson(value);
    }
}
