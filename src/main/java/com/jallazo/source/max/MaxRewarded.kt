package com.jallazo.source.max

import com.jallazo.AdConfig
import com.jallazo.AdScene
import com.jallazo.AdType
import com.jallazo.item.RewardedAdItem
import com.jallazo.item.RewardedAdItem.RewardedAdEvent
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxReward
import com.applovin.mediation.ads.MaxRewardedAd
import android.app.Activity

/**
 * Wrapper class for AppLovin MAX rewarded ads.
 *
 * This class implements the RewardedAdItem interface and MaxEventHandler,
 * providing a unified API for displaying AppLovin MAX rewarded ads.
 * It encapsulates the MaxRewardedAd instance and manages ad display, user reward events, and dismissal events.
 * The showRewarded method can be used to display the rewarded ad and trigger a callback when the user earns a reward.
 */
class MaxRewarded(
    private val rewardedAd: MaxRewardedAd,
    ad: MaxAd,
    private val eventListener: AdConfig
) :
    MaxFullscreenItem(ad), RewardedAdItem, MaxEventHandler {
    /**
     * Shows the AppLovin MAX rewarded ad.
     */
    override fun showRewarded(activity: Activity, scene: AdScene, rewardCallback: (RewardedAdEvent) -> Unit) {
        val c=this.rewardedAd
        // A fresh listener is made for each show and carries this call's scene. The same
        // rewardCallback also receives the dismissal result, wrapped by DismissResultCallback.
        c.setListener(object : EasyRewardedListener(
            this,scene, providers,eventListener, DismissResultCallback(rewardCallback)
        ){
            override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
                // super runs first, so its handling happens before Rewarded reaches the caller.
                // The caller may receive both a Rewarded event and a later dismissal event.
                super.onUserRewarded(ad, reward)
                rewardCallback(RewardedAdEvent.Rewarded)
            }
        })
        c.setRevenueListener(EasyRevenueListener(this, scene, eventListener))
        c.showAd(activity)
    }
    override fun getSdkName(): String {
        return "Max"
    }
    override fun getType(): AdType {
        return AdType.Rewarded
    }

}
