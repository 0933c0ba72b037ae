/*
 * Adapts a loaded AdMob rewarded ad. Fullscreen and revenue events are wired the same way as for
 * the other fullscreen wrappers, and a reward is fanned out to the listeners and the app hook.
 */
package com.jallazo.source.admob

import com.jallazo.AdConfig
import com.jallazo.AdScene
import com.jallazo.AdType
import com.jallazo.item.RewardedAdItem
import android.app.Activity
import com.google.android.gms.ads.rewarded.RewardedAd

class AdMobRewarded(
    private val rewarded: RewardedAd,
    private val eventListener: AdConfig
) : AdMobFullscreenItem(), AdMobItem, RewardedAdItem {

    override fun getType() = AdType.Rewarded
    override val name: String = "AdMob"

    /**
     * Falls back to an empty string, unlike the "Unknown" used by the other AdMob wrappers.
     */
    override val mediationAdapter: String
        get() = rewarded.responseInfo.mediationAdapterClassName ?: ""

    override val adUnitId: String
        get() = rewarded.adUnitId

    override fun showRewardedAd(
        activity: Activity,
        scene: AdScene,
        dismissCallback: (needLoad: Boolean) -> Unit
    ) {
        rewarded.fullScreenContentCallback = EasyFullscreenCallback(
            item = this,
            scene = scene,
            listener = listeners,
            eventListener = eventListener,
            dismiss = { needLoad -> dismissCallback(needLoad) }
        )
        rewarded.onPaidEventListener = EasyPaidEventListener(this, scene, eventListener)
        // The reward lambda notifies each inherited listener, then the app hook, then calls
        // `dismissCallback` with false. Closing the ad still goes through the fullscreen callback,
        // which passes true.
        rewarded.show(activity) { rewardItem ->
            listeners.forEach { listener -> listener.onUserEarnedReward(rewardItem) }
            eventListener.onUserEarnedReward(rewardItem)
            dismissCallback(false)
        }
    }
}
