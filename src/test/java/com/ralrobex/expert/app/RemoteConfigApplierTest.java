/*
 * Serves JSON as the default of the one remote config key, runs RemoteConfigApplier.onComplete,
 * and reads what it wrote to prefs, the fetch interval and UpdateConfigHolder.config. An empty
 * part leaves the defaults: 6, 300, 120,000 ms, no update config string and no ad count. A part
 * whose "" value is 7 shows seconds turned into milliseconds: 7 becomes 7,000.
 */
package com.ralrobex.expert.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import prefs.PreferenceStore;
import remote.UpdateConfigHolder;

/** How the fetched remote config is parsed into prefs: defaults for missing values, empty parts left alone. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigApplierTest {
    @After
    public void tearDown() {
        // Serving "" and clearing the static holder keep later tests from seeing this test's
        // config.
        serve("");
        UpdateConfigHolder.config = null;
    }

    /** The remote config under the key the applier reads ("": its keys are hidden, so every part is one object). */
    private static void serve(String json) {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("", json));
    }

    @Test
    public void missingValuesTakeTheirDefaultsAndEmptyPartsWriteNothing() {
        serve("{\"\":{}}");
        new RemoteConfigApplier().onComplete();
        assertEquals(6, PreferenceStore.getInt(0, "key_splash_ad_loading_duration", null));
        assertEquals(300L, PreferenceStore.getLong("global_data_cache_time", "__global_config__", 0L));
        // The minimum fetch interval takes the same 300 as the global cache time.
        assertEquals(300L, FirebaseRemoteConfig.getInstance().getInfo().getMinimumFetchIntervalInSeconds());
        assertEquals(120_000L, PreferenceStore.getLong("key_function_1_interval", "__global_config__", 0L));
        assertNull(PreferenceStore.getString("app_update_config", null));
        // The -1 fallback comes back, so no ad count was written for the open-ad config.
        assertEquals(-1, PreferenceStore.getInt(-1, "KEY_ADS_COUNT", "__open_ad_protection_config__"));

        // Every field is read from the same "" key, so a single 7 feeds all of them, alongside
        // version_code 3.
        serve("{\"\":{\"\":7,\"version_code\":3}}");
        new RemoteConfigApplier().onComplete();
        assertEquals(7, PreferenceStore.getInt(0, "key_splash_ad_loading_duration", null));
        assertEquals(7L, FirebaseRemoteConfig.getInstance().getInfo().getMinimumFetchIntervalInSeconds());
        // Intervals are stored in milliseconds: 7 seconds × 1000 = 7,000.
        assertEquals(7_000L, PreferenceStore.getLong("key_function_1_interval", "__global_config__", 0L));
        assertEquals(7_000L, PreferenceStore.getLong("KEY_OBSERVE_TIME", "__open_ad_protection_config__", 0L));
        assertEquals(7, PreferenceStore.getInt(0, "KEY_ADS_COUNT", "__insert_ad_protection_config__"));
        assertFalse(UpdateConfigHolder.config.updateEnable);
        assertEquals(3, UpdateConfigHolder.config.versionCode);
        // The popup interval comes out as 6000 even though 7 was served under the empty key.
        assertEquals(6000, UpdateConfigHolder.config.popupIntervalTime);
    }
}
