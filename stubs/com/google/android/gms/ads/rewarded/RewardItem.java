// Stand-in for Google Mobile Ads (not served here): only the members the app calls. Loads answer "no fill"
// on the main looper unless a test calls MobileAds.setTestFill(true).
package com.google.android.gms.ads.rewarded;

public class RewardItem {
    /**
     * Fixed amount 1 and empty type here; the SDK gives the ad unit's reward.
     */
    public int getAmount() {
        return 1;
    }

    public String getType() {
        return "";
    }
}
