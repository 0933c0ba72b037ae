// Stand-in for Google Mobile Ads (not served here): only the members the app calls. Loads answer "no fill"
// on the main looper unless a test calls MobileAds.setTestFill(true).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Loads ignore the context, ad unit id, request and native options, which Google Mobile Ads uses;
 * a fill hands the native listener a blank NativeAd, then calls onAdLoaded.
 */
public final class AdLoader {
    private final Builder builder;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        MobileAds.post(() -> {
            if (MobileAds.fills()) {
                if (builder.nativeListener != null) builder.nativeListener.onNativeAdLoaded(new NativeAd());
                if (builder.listener != null) builder.listener.onAdLoaded();
            } else if (builder.listener != null) {
                builder.listener.onAdFailedToLoad(MobileAds.noFill());
            }
        });
    }

    public static final class Builder {
        AdListener listener;
        NativeAd.OnNativeAdLoadedListener nativeListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
