/*
 * Handles rewarded and ad-view MAX callbacks. Every display and load event is forwarded to an
 * EasyFullscreenListener built from the same arguments, and only the reward itself is handled
 * here.
 */
package com.jallazo.source.max

import com.jallazo.AdCallbackListener
import com.jallazo.AdConfig
import com.jallazo.AdEventLogger
import com.jallazo.AdScene
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener

open class EasyRewardedListener(
    private val item: AdEventListener,
    private val scene: AdScene,
    listeners: List<AdCallbackListener>,
    private val eventListener: AdConfig,
    block: (success: Boolean) -> Unit
) : MaxAdViewAdListener, MaxRewardedAdListener, AdEventListener by item {

    /**
     * Created once per instance, and listeners and block are reachable only through it. Forwarded
     * events therefore report the inner listener as the source, which delegates AdEventListener to
     * the same item.
     */
    private val fullscreenListener =
        EasyFullscreenListener(
            item, scene, listeners, eventListener, block
        )

    /**
     * The reward is logged and sent to AdConfig as a MaxPaidImpl of this listener and the ad, and
     * the reward object is not read.
     */
    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        AdEventLogger.logAdRewarded(this)
        val paid = MaxPaidImpl(this, ad)
        eventListener.onRewarded(paid, scene)
    }

    override fun onAdClicked(ad: MaxAd) = fullscreenListener.onAdClicked(ad)

    /**
     * Collapse, expand, load and load-failure calls reach whatever EasyFullscreenListener
     * inherits, since it overrides none of them.
     */
    override fun onAdCollapsed(ad: MaxAd) = fullscreenListener.onAdCollapsed(ad)

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) =
        fullscreenListener.onAdDisplayFailed(ad, error)

    override fun onAdDisplayed(ad: MaxAd) = fullscreenListener.onAdDisplayed(ad)

    override fun onAdExpanded(ad: MaxAd) = fullscreenListener.onAdExpanded(ad)

    override fun onAdHidden(ad: MaxAd) = fullscreenListener.onAdHidden(ad)

    override fun onAdLoadFailed(p0: String, error: MaxError) =
        fullscreenListener.onAdLoadFailed(p0, error)

    override fun onAdLoaded(ad: MaxAd) = fullscreenListener.onAdLoaded(ad)

}
