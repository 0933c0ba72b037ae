/*
 * Adapts AdMob's app-open load callback to a suspended coroutine awaiting an AdResult of
 * AppOpenAdItem. A failure resumes it with Failure code 7 carrying the SDK error's code and
 * message, and a loaded AppOpenAd is wrapped in AdMobOpen with the slot's listener and returned as
 * a Success.
 */
package com.jallazo.source.admob

import com.jallazo.AdSlot
import com.jallazo.item.AppOpenAdItem
import com.jallazo.provider.AdResult
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.CancellableContinuation
import logging.AdLogger

internal class AdMobOpenLoadCallback(
    private val unitId: String,
    private val continuation: CancellableContinuation<AdResult<AppOpenAdItem>>,
    private val config: AdSlot,
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        AdLogger.tag("AdsProvider")
        AdLogger.error("AdMob.Open.onAdFailedToLoad, unitId=$unitId, $adError")
        // For example, an error with code 3 and message "x" yields the text "code=3, message=x".
        val error = AdResult.Failure(7, "code=${adError.code}, message=${adError.message}")
        continuation.resumeWith(Result.success(error))
    }

    override fun onAdLoaded(openAd: AppOpenAd) {
        AdLogger.tag("AdsProvider")
        AdLogger.info("AdMob.Open.onAdLoaded, unitId=$unitId")
        val result = AdResult.Success(AdMobOpen(openAd, config.listener))
        continuation.resumeWith(Result.success(result))
    }
}
