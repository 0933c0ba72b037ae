// Stand-in for AppLovin MAX (the real SDK goes online when it starts): only the members the app calls. Loads
// answer "no fill" on the main looper unless a test calls AppLovinSdk.setTestFill(true).
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAdListener;

public class MaxAppOpenAd extends MaxFullscreenAd<MaxAdListener> {
    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId);
    }
}
