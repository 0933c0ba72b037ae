package com.ralrobex.expert.app.fc.helper.whatsapp;

import android.content.SharedPreferences;

import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils;

import java.util.HashMap;
import java.util.Map;

class CachePersistTask implements Runnable {
    public final WhatsAppCleaner owner;
    public final String key;

    public CachePersistTask(WhatsAppCleaner clearHelper, String key) {
        owner = clearHelper;
        this.key = key;
    }

    @Override
    public final void run() {
        if (ClearSDKUtils.getUpdateImpl(owner.context).doUpdate() == 1) {
            if (owner.cache == null) {
                owner.cache = new HashMap<>();
            }
            owner.cache.put(key, key);
            // rewrite the stored preferences with the whole cache
            Map<String, String> entries = owner.cache;
            SharedPreferences.Editor editor = owner.prefs.prefs.edit();
            editor.clear();
            for (String name : entries.keySet()) {
                editor.putString(name, entries.get(name));
            }
            editor.apply();
        }
    }

}
