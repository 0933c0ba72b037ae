/*
 * Bridges AdMob's banner load callbacks to a coroutine suspended waiting for an AdResult of
 * BannerAd. Whichever callback fires while the continuation is still active resumes it, either
 * with a Failure or with a Success wrapping the same AdView that was passed in.
 */
package com.jallazo.source.admob

import com.jallazo.AdSlot
import com.jallazo.item.BannerAd
import com.jallazo.provider.AdResult
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.CancellableContinuation
import logging.AdLogger

internal class AdMobBannerListener(
    private val config: AdSlot,
    private val continuation: CancellableContinuation<AdResult<BannerAd>>,
    private val adView: AdView
) : AdListener() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        AdLogger.tag("AdsProvider")
        AdLogger.error("AdMob.Banner.onAdFailedToLoad, unitId=${config.unitId.id}, $adError")
        // The isActive check skips resuming once the waiting coroutine was cancelled or already
        // resumed.
        if (continuation.isActive) {
            val error = AdResult.Failure(7, "code=${adError.code}, message=${adError.message}")
            continuation.resumeWith(Result.success(error))
        }
    }

    override fun onAdLoaded() {
        AdLogger.tag("AdsProvider")
        AdLogger.info("AdMob.Banner.onAdLoaded, unitId=${config.unitId.id}")
        if (continuation.isActive) {
            val adMobBanner = AdMobBanner(adView, config.listener)
            val result = AdResult.Success(adMobBanner)
            continuation.resumeWith(Result.success(result))
        }
    }
}
