package com.ralrobex.expert.app.fc.helper.whatsapp;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import prefs.PreferenceStore;

public class WhatsAppPreferences {
    public final SharedPreferences prefs;

    public WhatsAppPreferences(@NonNull String prefsName) {
        prefs = PreferenceStore.getPreferences(prefsName);
    }

}
