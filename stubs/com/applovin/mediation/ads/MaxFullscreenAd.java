// Stand-in for AppLovin MAX (the real SDK goes online when it starts): what its full-screen ads (app-open,
// interstitial, rewarded) share in this stand-in. Loads answer "no fill" on the main looper unless a test calls
// AppLovinSdk.setTestFill(true).
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinSdk;

public abstract class MaxFullscreenAd<L extends MaxAdListener> {
    private final String adUnitId;
    private L listener;
    private MaxAd loaded;

    protected MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    /**
     * Ignored here, so no revenue is ever reported, unlike MAX.
     */
    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    public void loadAd() {
        AppLovinSdk.post(() -> {
            if (listener == null) return;
            if (AppLovinSdk.fills()) {
                loaded = AppLovinSdk.ad(adUnitId);
                listener.onAdLoaded(loaded);
            } else {
                listener.onAdLoadFailed(adUnitId, AppLovinSdk.noFill());
            }
        });
    }

    /** Reports the loaded ad as displayed, then as hidden. */
    public void showAd() {
        MaxAd ad = loaded;
        L current = listener;
        if (ad == null || current == null) return;
        current.onAdDisplayed(ad);
        AppLovinSdk.post(() -> current.onAdHidden(ad));
    }

    public void showAd(Activity activity) {
        showAd();
    }
}
