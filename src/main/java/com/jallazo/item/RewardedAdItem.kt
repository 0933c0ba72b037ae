package com.jallazo.item

import android.app.Activity
import com.jallazo.AdScene

/**
 * A rewarded ad; AdMob items show through showRewardedAd, MAX items through showRewarded.
 */
interface RewardedAdItem : AdItem {
    fun showRewardedAd(activity: Activity, scene: AdScene, dismissCallback: (needLoad: Boolean) -> Unit) {}

    fun showRewarded(activity: Activity, scene: AdScene, rewardCallback: (RewardedAdEvent) -> Unit) {}

    enum class RewardedAdEvent { Rewarded, Dismissed, Failed }
}
