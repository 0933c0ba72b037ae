/*
 * Turns MAX native-ad load callbacks into the result of a suspended coroutine. On load it resumes
 * the continuation with a MaxNative built from the loaded ad, the loader, and the slot's delegate
 * and listener. On failure it resumes with code 7, carrying MAX's code and message.
 */
package com.jallazo.source.max

import com.jallazo.AdSlot
import com.jallazo.item.NativeAdItem
import com.jallazo.provider.AdResult
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import kotlinx.coroutines.CancellableContinuation
import logging.AdLogger
import kotlin.coroutines.resume

internal class NativeListener(
    private val adUnitId: String,
    private val loader: MaxNativeAdLoader,
    private val provider: AdSlot,
    private val continuation: CancellableContinuation<AdResult<NativeAdItem>>
) : MaxNativeAdListener() {

    /**
     * The nativeAdView argument is not used. Only the MaxAd is kept, together with the loader that
     * produced it.
     */
    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, nativeAd: MaxAd) {
        AdLogger.tag("AdsProvider")
        AdLogger.i("Max.Native.onNativeAdLoaded, unitId=${adUnitId}")
        continuation.resume(
            AdResult.Success(
                MaxNative(
                    nativeAd, loader, provider.delegate,
                    provider.listener
                )
            )
        )
    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        AdLogger.tag("AdsProvider")
        AdLogger.i("Max.Native.onNativeAdLoadFailed unitId=${adUnitId}, error=$error")
        continuation.resume(
            AdResult.Failure(
                7,
                "code=${error.code}, message=${error.message}"
            )
        )

    }
}
