/*
 * Robolectric tests of AdPolicy.canShowAd and requestAd for one interstitial scene. The remote
 * config is fed in as defaults, and the last show time is set directly in AdTimer.timestamp;
 * tearDown resets both, so other tests start with no config and no recent show.
 */
package com.ralrobex.expert.app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jallazo.AdScene;
import com.jallazo.provider.AdRequest2;
import com.jallazo.provider.AdResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import attribution.AttributionUtils;

/** When an ad may show: the scene's show interval by attribution and the new-user time, from its remote AdConfig. */
@RunWith(RobolectricTestRunner.class)
public class AdPolicyTest {
    private final AdScene scene = AdPlacements.interstitialPlacement3;

    @After
    public void tearDown() {
        serve("");
        AdTimer.timestamp = 0;
    }

    private static void serve(String json) {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("", json));
    }

    private static void lastAdShownSecondsAgo(int seconds) {
        // Example: 45 s ago gives now − 45,000 ms; the long literal makes seconds × 1000 a long
        // product.
        AdTimer.timestamp = System.currentTimeMillis() - seconds * 1000L;
    }

    @Test
    public void theShowIntervalDependsOnTheAttribution() {
        serve("{\"show_interval\":30,\"show_interval_media\":60}");
        // 45 s is past the 30 s default interval, so an ad may show while no attribution is set.
        lastAdShownSecondsAgo(45);
        assertTrue(AdPolicy.canShowAd(scene));
        AttributionUtils.setAttribution("Some Network");
        // A paid network uses show_interval_media, and 45 s is inside its 60 s interval, so the ad
        // is refused; at 61 s it passes.
        assertFalse(AdPolicy.canShowAd(scene));
        lastAdShownSecondsAgo(61);
        assertTrue(AdPolicy.canShowAd(scene));
        // Organic installs wait 120 s unless the config says otherwise.
        AttributionUtils.setAttribution("Organic");
        assertFalse(AdPolicy.canShowAd(scene));
        lastAdShownSecondsAgo(121);
        assertTrue(AdPolicy.canShowAd(scene));
        // A screen's request within the interval gets no ad (code 2).
        lastAdShownSecondsAgo(1);
        Application app = RuntimeEnvironment.getApplication();
        AdRequest2 request = new AdRequest2(app, scene, scene, true, 0, Collections.emptyMap());
        // 1 s ago is inside the organic 120 s interval, so the request fails with code 2 and does
        // not return an ad.
        assertEquals(2, ((AdResult.Failure) AdPolicy.requestAd(request)).getCode());
    }

    @Test
    public void newUsersSeeNoAdsForTheAvoidTime() {
        serve("{\"new_user_avoid_time\":600}");
        Application app = RuntimeEnvironment.getApplication();
        // An install one minute ago falls inside the 600 s avoid time; 601 s ago is just past it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime =
                System.currentTimeMillis() - 60_000L;
        assertFalse(AdPolicy.canShowAd(scene));
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime =
                System.currentTimeMillis() - 601_000L;
        assertTrue(AdPolicy.canShowAd(scene));
    }
}
