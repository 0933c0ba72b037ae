// Stand-in for AppLovin MAX (the real SDK goes online when it starts): only the members the app calls. Loads
// answer "no fill" on the main looper unless a test calls AppLovinSdk.setTestFill(true).
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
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
                listener.onAdLoaded(AppLovinSdk.ad(adUnitId));
            } else {
                listener.onAdLoadFailed(adUnitId, AppLovinSdk.noFill());
            }
        });
    }

    public void startAutoRefresh() {
    }

    public void stopAutoRefresh() {
    }

    public void destroy() {
        listener = null;
    }
}
