/*
 * Relays AdMob native-ad listener events. A load failure resumes the waiting coroutine with a
 * Failure, a load success is only logged, and a click is forwarded to the AdDispatcher.
 */
package com.jallazo.source.admob

import com.jallazo.item.NativeAdItem
import com.jallazo.provider.AdResult
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.CancellableContinuation
import logging.AdLogger

internal class AdMobNativeListener(private val provider: AdDispatcher, private val unitId: String, private val continuation: CancellableContinuation<AdResult<NativeAdItem>>) : AdListener() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        AdLogger.tag("AdsProvider")
        AdLogger.error("AdMob.Native.onAdFailedToLoad, unitId=$unitId, $adError")
        val error = AdResult.Failure(7, "code=${adError.code}, message=${adError.message}")
        continuation.resumeWith(Result.success(error))
    }

    /**
     * Nothing resumes the continuation here, so this listener never reports a Success.
     */
    override fun onAdLoaded() {
        AdLogger.tag("AdsProvider")
        AdLogger.info("AdMob.Native.onAdLoaded, unitId=$unitId")
    }

    override fun onAdClicked() {
        provider.onAdClicked()
    }
}
