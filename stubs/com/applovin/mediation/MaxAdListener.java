// Stand-in for AppLovin MAX (the real SDK goes online when it starts): only the members the app calls. Loads
// answer "no fill" on the main looper unless a test calls AppLovinSdk.setTestFill(true).
package com.applovin.mediation;

public interface MaxAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayed(MaxAd ad);

    void onAdHidden(MaxAd ad);

    void onAdClicked(MaxAd ad);

    void onAdDisplayFailed(MaxAd ad, MaxError error);
}
