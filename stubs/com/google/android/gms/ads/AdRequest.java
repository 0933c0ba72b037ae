// Stand-in for Google Mobile Ads (not served here): only the members the app calls. Loads answer "no fill"
// on the main looper unless a test calls MobileAds.setTestFill(true).
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public static class Builder {
        public Builder setHttpTimeoutMillis(int millis) {
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) {
            return this;
        }

        /**
         * Timeout and network extras are dropped here; the SDK applies them.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
