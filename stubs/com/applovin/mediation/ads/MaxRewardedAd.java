// Stand-in for AppLovin MAX (the real SDK goes online when it starts): only the members the app calls. Loads
// answer "no fill" on the main looper unless a test calls AppLovinSdk.setTestFill(true).
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd extends MaxFullscreenAd<MaxRewardedAdListener> {
    private MaxRewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Context context) {
        return new MaxRewardedAd(adUnitId);
    }
}
