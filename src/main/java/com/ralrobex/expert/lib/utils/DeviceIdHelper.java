package com.ralrobex.expert.lib.utils;

import android.provider.Settings;

/** The device's id for reports: its Android id. */
public final class DeviceIdHelper {
    public static String getDeviceId() {
        String id = Settings.Secure.getString(AppContext.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Callers always get a string: an absent id comes back as "".
        return id == null ? "" : id;
    }
}
