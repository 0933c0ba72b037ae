package com.ralrobex.expert.app;

import android.text.TextUtils;

import app.config.CacheSettings;
import com.ralrobex.expert.app.push.PushConfig;
import com.ralrobex.expert.lib.log.Logger2;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import config.RemoteConfig;
import logging.AdLogger;
import prefs.PreferenceStore;
import remote.DialogModel;
import remote.FetchCompleteListener;
import remote.RemoteConfigManager;
import remote.UpdateConfigHolder;
import app.stats.UsageTracker;

import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class RemoteConfigApplier implements FetchCompleteListener {
    
    public static void applyGlobalConfig(JSONObject json) {
        if (json == null) return;
        PreferenceStore.putLong("key_global_natural_insert_interval_time", "__global_config__", json.optInt(StringDecoder.decode("", ""), 0));
        PreferenceStore.putLong("key_global_buy_insert_interval_time", "__global_config__", json.optInt(StringDecoder.decode("", ""), 0));
        long optInt = json.optInt(StringDecoder.decode("", ""), 300);
        PreferenceStore.putLong("global_data_cache_time", "__global_config__", optInt);
        Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + optInt + StringDecoder.decode("", ""));
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(optInt).build();
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        if (remoteConfig != null) {
            remoteConfig.setConfigSettingsAsync(settings);
        }
        int optInt2 = json.optInt(StringDecoder.decode("", ""), 120);
        PreferenceStore.putLong("key_function_1_interval", "__global_config__", TimeUnit.SECONDS.toMillis(optInt2));
        PreferenceStore.putInt(json.optInt(StringDecoder.decode("", ""), 5), "five_star_server_interval_count", (String) null);
        PreferenceStore.putInt(json.optInt(StringDecoder.decode("", ""), 6), "key_splash_ad_loading_duration", (String) null);
        PreferenceStore.putInt(json.optInt(StringDecoder.decode("", ""), 5), "key_notification_permission_dialog_interval", (String) null);
        PreferenceStore.putInt(json.optInt(StringDecoder.decode("", ""), 999), "key_notification_permission_dialog_fsi_interval", (String) null);
        PreferenceStore.putInt(json.optInt(StringDecoder.decode("", ""), 8), "key_back_insert_enable_num", (String) null);
        PreferenceStore.putInt(json.optInt(StringDecoder.decode("", ""), 63), "KEY_SHOW_INSERT_ANIM_OPEN", (String) null);
        PreferenceStore.putInt(json.optInt(StringDecoder.decode("", ""), 2), "KEY_SHOW_INSERT_ANIM_TIME", (String) null);
        PreferenceStore.putInt(json.optInt(StringDecoder.decode("", ""), 0), "key_first_antivirus_pop_show", (String) null);
        PushConfig app2 = PushConfig.instance;
        int optInt6 = json.optInt(StringDecoder.decode("", ""), 8);
        app2.getClass();
        PreferenceStore.putInt(optInt6, StringDecoder.decode("", ""), (String) null);
        ServiceController.controller.getClass();
        ServiceController.Companion.warmUpIdleHandler();
    }
    
    public static void applyAdConfig(JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        UsageTracker usageTracker = UsageTracker.INSTANCE;
        int maxLaunches = jSONObject.optInt(StringDecoder.decode("", ""), 0);
        usageTracker.setMaxLaunches(maxLaunches);
        int dailyCount = jSONObject.optInt(StringDecoder.decode("", ""), 0);
        usageTracker.setDailyCount(dailyCount);
        boolean firstRun = jSONObject.optBoolean(StringDecoder.decode("", ""), true);
        usageTracker.setFirstRun(firstRun);
        int budgetPercent = jSONObject.optInt(StringDecoder.decode("", ""), 0);
        usageTracker.setBudgetPercent(budgetPercent);
    }
    
    public static void applyOpenAdProtection(JSONObject jSONObject) {
        if (jSONObject == null) return;
        if (jSONObject.length() <= 0) {
            return;
        }
        PreferenceStore.putBoolean("KEY_OPEN_AD_PROTECTION_ENABLE", "__open_ad_protection_config__", jSONObject.optBoolean(StringDecoder.decode("", ""), false));
        PreferenceStore.putLong("KEY_OBSERVE_TIME", "__open_ad_protection_config__", TimeUnit.SECONDS.toMillis((long) jSONObject.optInt(StringDecoder.decode("", ""), 60)));
        PreferenceStore.putInt(jSONObject.optInt(StringDecoder.decode("", ""), 20), "KEY_ADS_COUNT", "__open_ad_protection_config__");
        PreferenceStore.putLong("KEY_FUNCTION_INTERVAL", "__open_ad_protection_config__", TimeUnit.SECONDS.toMillis((long) jSONObject.optInt(StringDecoder.decode("", ""), 3600)));
    }
    
    public static void applyInsertAdProtection(JSONObject jSONObject) {
        if (jSONObject == null) return;
        if (jSONObject.length() <= 0) {
            return;
        }
        PreferenceStore.putBoolean("KEY_INSERT_AD_PROTECTION_ENABLE", "__insert_ad_protection_config__", jSONObject.optBoolean(StringDecoder.decode("", ""), false));
        PreferenceStore.putLong("KEY_OBSERVE_TIME", "__insert_ad_protection_config__", TimeUnit.SECONDS.toMillis((long) jSONObject.optInt(StringDecoder.decode("", ""), 60)));
        PreferenceStore.putInt(jSONObject.optInt(StringDecoder.decode("", ""), 20), "KEY_ADS_COUNT", "__insert_ad_protection_config__");
        PreferenceStore.putLong("KEY_FUNCTION_INTERVAL", "__insert_ad_protection_config__", TimeUnit.SECONDS.toMillis((long) jSONObject.optInt(StringDecoder.decode("", ""), 3600)));
    }
    
    public static void applyAdControl(JSONObject jSONObject) {
        if (jSONObject == null || jSONObject.length() == 0) return;
        CacheSettings app2 = CacheSettings.INSTANCE;
        int shortTtl = jSONObject.optInt(StringDecoder.decode("", ""), 8);
        app2.setShortTtl(shortTtl);
        int mediumTtl = jSONObject.optInt(StringDecoder.decode("", ""), 8);
        app2.setMediumTtl(mediumTtl);
        int pageTtl = jSONObject.optInt(StringDecoder.decode("", ""), 12);
        app2.setPageTtl(pageTtl);
        int longTtl = jSONObject.optInt(StringDecoder.decode("", ""), 3600);
        app2.setLongTtl(longTtl);
        JSONArray array = jSONObject.optJSONArray(StringDecoder.decode("", ""));
        String value;
        if (array == null || (value = array.toString()) == null) {
            value = CacheSettings.defaultsJson();
        }
        app2.setWhitelist(value);
    }
    
    public static void saveUpdateConfig(JSONObject jSONObject) {
        if (jSONObject == null) return;
        synchronized (UpdateConfigHolder.class) {
            DialogModel dialogModel = new DialogModel();
            try {
                if (jSONObject.length() > 0) {
                    dialogModel.updateEnable = jSONObject.optBoolean("update_enable");
                    dialogModel.forceUpdate = jSONObject.optBoolean("force_update");
                    dialogModel.popupIntervalTime = jSONObject.optInt("popup_interval_time", 6000);
                    if (!jSONObject.has("popup_interval_time")) {
                        dialogModel.popupIntervalTime = 6000;
                    }
                    dialogModel.versionCode = jSONObject.optInt("version_code");
                    dialogModel.appPackageName = jSONObject.optString("app_package_name");
                    dialogModel.updatePopupInfo = jSONObject.optString("update_popup_info");
                    UpdateConfigHolder.config = dialogModel;
                    PreferenceStore.putString("app_update_config", jSONObject.toString(), (String) null);
                    Logger2.debug("update_config", jSONObject.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    @Override // remote.FetchCompleteListener
    public final void onComplete() {
        String a2;
        try {
            a2 = RemoteConfigManager.asString(RemoteConfigManager.getValue(StringDecoder.decode("", "")));
            if (TextUtils.isEmpty(a2)) {
                return;
            }
            String tag = StringDecoder.decode("", "");
            AdLogger.LogSink sink = AdLogger.sink;
            sink.tag(tag);
            sink.debug(StringDecoder.decode("", "") + a2);
            JSONObject jSONObject = new JSONObject(a2);
            JSONObject jSONObject2 = jSONObject.optJSONObject(StringDecoder.decode("", ""));
            applyGlobalConfig(jSONObject2);
            PushConfig.instance.getClass();
            PushConfig.applyRemoteConfig(jSONObject);
            JSONObject jSONObject3 = jSONObject.optJSONObject(StringDecoder.decode("", ""));
            saveUpdateConfig(jSONObject3);
            JSONObject jSONObject4 = jSONObject.optJSONObject(StringDecoder.decode("", ""));
            applyAdControl(jSONObject4);
            JSONObject jSONObject5 = jSONObject.optJSONObject(StringDecoder.decode("", ""));
            if (jSONObject5 != null) {
                PreferenceStore.putBoolean("key_is_enable_ac_2_0", "__global_config__", jSONObject5.optBoolean(StringDecoder.decode("", "")));
                PreferenceStore.putBoolean("key_is_enable_ac_3_0", "__global_config__", jSONObject5.optBoolean(StringDecoder.decode("", "")));
            }
            JSONObject jSONObject6 = jSONObject.optJSONObject(StringDecoder.decode("", ""));
            applyAdConfig(jSONObject6);
            JSONObject jSONObject7 = jSONObject.optJSONObject(StringDecoder.decode("", ""));
            applyOpenAdProtection(jSONObject7);
            JSONObject jSONObject8 = jSONObject.optJSONObject(StringDecoder.decode("", ""));
            applyInsertAdProtection(jSONObject8);
            RemoteConfig remoteConfig = RemoteConfig.instance;
            JSONObject jSONObject9 = jSONObject.optJSONObject(StringDecoder.decode("", ""));
            remoteConfig.getClass();
            RemoteConfig.applyConfig(jSONObject9);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
