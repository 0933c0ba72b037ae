// Stand-in for Google Mobile Ads (not served here): what its full-screen ads (app-open, interstitial, rewarded)
// share in this stand-in. Showing reports the ad as shown (and as paid, with the value a test set), then as
// dismissed.
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class FullScreenAd {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    /** Reports the ad as shown (and paid, when a test set a paid value), then as dismissed. */
    public void show(Activity activity) {
        // No impression or click callback is ever reported here, unlike the SDK on show.
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (callback == null) return;
        callback.onAdShowedFullScreenContent();
        AdValue paid = MobileAds.paidValue();
        if (paid != null && onPaidEventListener != null) {
            onPaidEventListener.onPaidEvent(paid);
        }
        MobileAds.post(callback::onAdDismissedFullScreenContent);
    }
}
