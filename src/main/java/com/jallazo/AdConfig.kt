package com.jallazo

import com.google.android.gms.ads.rewarded.RewardItem
import com.jallazo.item.AdItem
import com.jallazo.provider.AdResult
import com.jallazo.source.admob.AdMobPaid
import com.jallazo.source.max.MaxNative
import com.jallazo.source.max.MaxPaidImpl
import kotlin.time.Duration

/**
 * Listener of ad events from the provider, the sources and the items; every event is optional.
 */
interface AdConfig {
    /**
     * Two overloads: by push sender here, by unit id below.
     */
    fun onRequest(scene: AdScene, pushSender: AdDelegate.PushSender) {}
    fun onRequest(scene: AdScene, unitId: UnitId) {}
    fun onLoadStart(scene: AdScene, unitId: UnitId) {}
    /**
     * duration is a kotlin.time.Duration, not a count of milliseconds.
     */
    fun onLoaded(scene: AdScene, unitId: UnitId, item: AdItem, duration: Duration) {}
    fun onLoadFailed(scene: AdScene, unitId: UnitId, failure: AdResult.Failure, duration: Duration) {}
    fun onPolled(item: AdItem, scene: AdScene) {}
    fun onPollFailed(scene: AdScene, failure: AdResult.Failure) {}

    /**
     * AdMob-named events; from onClicked on, the MAX names.
     */
    fun onAdClicked(item: AdItem, scene: AdScene) {}
    fun onAdShowed(item: AdItem, scene: AdScene) {}
    fun onAdDismissed(item: AdItem, scene: AdScene) {}
    fun onAdFailedToShow(item: AdItem, scene: AdScene, error: String) {}
    /**
     * AdMob paid events; MAX ones come through onPaid and onRewarded with MaxPaidImpl.
     */
    fun onAdPaid(paid: AdMobPaid, scene: AdScene) {}
    fun onUserEarnedReward(reward: RewardItem) {}

    fun onClicked(item: AdItem, scene: AdScene) {}
    fun onShown(item: AdItem, scene: AdScene) {}
    fun onDisplayed(item: AdItem, scene: AdScene) {}
    fun onHidden(item: AdItem, scene: AdScene) {}
    fun onShowFailed(item: AdItem, scene: AdScene, error: String) {}
    fun onDisplayFailed(item: AdItem, scene: AdScene, error: String) {}
    fun onPaid(paid: MaxPaidImpl, scene: AdScene) {}
    fun onRewarded(paid: MaxPaidImpl, scene: AdScene) {}
    fun handleClick(item: MaxNative, scene: AdScene) {}
}
