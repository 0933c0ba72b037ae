package com.jallazo

import com.google.android.gms.ads.rewarded.RewardItem

/**
 * Per-item listener of a fullscreen ad's show events (AdMob and MAX names); every event is optional.
 */
interface AdCallbackListener {
    /**
     * AdMob event names; onClicked and those after it are MAX names.
     */
    fun onAdClicked() {}
    fun onAdDismissed() {}
    fun onAdFailedToShow() {}
    fun onAdShowed() {}
    fun onUserEarnedReward(reward: RewardItem) {}

    fun onClicked() {}
    fun onDisplayFailed() {}
    fun onDisplayed() {}
    fun onHidden() {}
}
