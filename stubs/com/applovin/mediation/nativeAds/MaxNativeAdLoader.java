// Stand-in for AppLovin MAX (the real SDK goes online when it starts): only the members the app calls. Loads
// answer "no fill" on the main looper unless a test calls AppLovinSdk.setTestFill(true).
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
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
                listener.onNativeAdLoaded(null, AppLovinSdk.ad(adUnitId));
            } else {
                listener.onNativeAdLoadFailed(adUnitId, AppLovinSdk.noFill());
            }
        });
    }

    /** A tap on the rendered view is the ad's click. */
    public boolean render(MaxNativeAdView view, MaxAd ad) {
        view.setOnClickListener(v -> {
            if (listener != null) listener.onNativeAdClicked(ad);
        });
        return true;
    }

    public void destroy(MaxAd ad) {
    }
}
