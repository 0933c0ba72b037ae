// Stand-in for Google Mobile Ads (not served here): only the members the app calls. Loads answer "no fill"
// on the main looper unless a test calls MobileAds.setTestFill(true).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
