/*
 * Turns MAX app-open load callbacks into the result of a suspended coroutine. Whichever of load
 * success or load failure arrives resumes the continuation that was passed in. On success it
 * resumes with a MaxOpen built from the loaded ad, the MaxAppOpenAd and the slot's listener. On
 * failure it resumes with code 7, carrying MAX's code and message.
 */
package com.jallazo.source.max

import com.jallazo.AdSlot
import com.jallazo.item.AppOpenAdItem
import com.jallazo.provider.AdResult
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import kotlinx.coroutines.CancellableContinuation
import logging.AdLogger
import kotlin.coroutines.resume

internal class AppOpenListener(
    private val adUnitId: String,
    private val continuation: CancellableContinuation<AdResult<AppOpenAdItem>>,
    private val appOpenAd: MaxAppOpenAd,
    private val provider: AdSlot
) : MaxAdListener {

    override fun onAdLoaded(ad: MaxAd) {
        AdLogger.tag("AdsProvider")
        AdLogger.i("Max.Open.onAdLoaded, unitId=${adUnitId}")
        continuation.resume(AdResult.Success(MaxOpen(ad, appOpenAd, provider.listener)))
    }

    override fun onAdLoadFailed(unitId: String, error: MaxError) {
        AdLogger.tag("AdsProvider")
        AdLogger.e("Max.Open.onAdLoadFailed, unitId=${unitId}, $error")
        continuation.resume(
            AdResult.Failure(
                7,
                "code=${error.code}, message=${error.message}"
            )
        )
    }

    /**
     * Display, hide and click events are ignored, because this listener only settles the load.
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
