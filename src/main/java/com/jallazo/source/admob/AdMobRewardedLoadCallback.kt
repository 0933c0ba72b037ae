/*
 * Turns AdMob's rewarded-ad load outcome into the result of a suspended load call.
 * onAdFailedToLoad logs the error and resumes with a Failure whose message embeds the SDK code and
 * message, while onAdLoaded wraps the RewardedAd in AdMobRewarded with the slot's listener.
 */
package com.jallazo.source.admob

import com.jallazo.AdSlot
import com.jallazo.item.RewardedAdItem
import com.jallazo.provider.AdResult
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlinx.coroutines.CancellableContinuation
import logging.AdLogger

internal class AdMobRewardedLoadCallback(
    private val unitId: String,
    private val continuation: CancellableContinuation<AdResult<RewardedAdItem>>,
    private val config: AdSlot,
) : RewardedAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        AdLogger.tag("AdsProvider")
        AdLogger.error("AdMob.RewardedAd.onAdFailedToLoad, unitId=$unitId, $adError")
        val error = AdResult.Failure(7, "code=${adError.code}, message=${adError.message}")
        // The failure is delivered as a value inside Result.success, so the caller receives an
        // AdResult instead of an exception.
        continuation.resumeWith(Result.success(error))
    }

    override fun onAdLoaded(rewardedAd: RewardedAd) {
        AdLogger.tag("AdsProvider")
        AdLogger.info("AdMob.RewardedAd.onAdLoaded, unitId=$unitId")
        val result = AdResult.Success(AdMobRewarded(rewardedAd, config.listener))
        continuation.resumeWith(Result.success(result))
    }
}
