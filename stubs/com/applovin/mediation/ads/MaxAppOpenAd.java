// Stand-in for AppLovin MAX (the real SDK goes online when it starts): only the members the app calls. Loads
// answer "no fill" on the main looper unless a test calls AppLovinSdk.setTestFill(true).
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxAppOpenAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAd loaded;

    public MaxAppOpenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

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
        if (ad == null || listener == null) return;
        listener.onAdDisplayed(ad);
        AppLovinSdk.post(() -> listener.onAdHidden(ad));
    }

    public void showAd(Activity activity) {
        showAd();
    }
}
