/*
 * Turns MAX rewarded-ad load callbacks into the result of a suspended coroutine. Success resumes
 * the continuation with a MaxRewarded wrapping the MaxRewardedAd, the loaded ad and the slot's
 * listener. Failure resumes it with code 7, carrying MAX's code and message.
 */
package com.jallazo.source.max

import com.jallazo.AdSlot
import com.jallazo.item.RewardedAdItem
import com.jallazo.provider.AdResult
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import kotlinx.coroutines.CancellableContinuation
import logging.AdLogger
import kotlin.coroutines.resume

internal class RewardedListener(
    val adUnitId: String,
    val continuation: CancellableContinuation<AdResult<RewardedAdItem>>,
    val rewardedAd: MaxRewardedAd,
    private val provider: AdSlot
) : MaxRewardedAdListener {

    /**
     * Reward grants are not handled by this listener, which only settles the load.
     */
    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        // Nothing to do here.
    }

    override fun onAdLoaded(ad: MaxAd) {
        AdLogger.tag("AdsProvider")
        AdLogger.i("Max.RewardedAd.onAdLoaded, unitId=${adUnitId}")
        val adItem = MaxRewarded(rewardedAd, ad, provider.listener)
        continuation.resume(AdResult.Success(adItem))
    }

    override fun onAdLoadFailed(unitId: String, error: MaxError) {
        AdLogger.tag("AdsProvider")
        AdLogger.e("Max.RewardedAd.onAdLoadFailed, unitId=${unitId}, $error")
        continuation.resume(
            AdResult.Failure(
                7,
                "code=${error.code}, message=${error.message}"
            )
        )
    }

    /**
     * Display, hide, click and display-failure events are ignored here as well.
     */
    override fun onAdDisplayed(ad: MaxAd) {

    }

    override fun onAdHidden(ad: MaxAd) {

    }

    override fun onAdClicked(ad: MaxAd) {
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
    }
}
