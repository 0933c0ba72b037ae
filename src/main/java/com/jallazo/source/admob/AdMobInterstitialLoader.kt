/*
 * Loads an AdMob interstitial for an AdSlot by suspending the caller until the SDK's load callback
 * fires. createRequestBuilder supplies a request whose HTTP timeout comes from
 * AdMobConfig.timeoutMillis, and the callback turns the outcome into a Failure or into a Success
 * holding an AdMobInterstitial bound to the slot's listener.
 */
package com.jallazo.source.admob

import com.jallazo.AdSlot
import com.jallazo.provider.AdResult
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.AdLogger

object AdMobInterstitialLoader {

    fun createRequestBuilder(): AdRequest.Builder {
        // toInt narrows the stored timeout to the Int that the builder takes.
        return AdRequest.Builder().setHttpTimeoutMillis(AdMobConfig.timeoutMillis.toInt())
    }

    suspend fun loadInterstitial(slot: AdSlot): AdResult<AdMobInterstitial> =
        suspendCancellableCoroutine { continuation ->
            val unitId = slot.unitId.id
            val adRequest = createRequestBuilder().build()
            // The context comes from the slot's provider, and load returns at once, so the
            // continuation is resumed later from one of the two callbacks below.
            InterstitialAd.load(slot.provider.context, unitId, adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    AdLogger.tag("AdsProvider")
                    AdLogger.error("AdMob.Interstitial.onAdFailedToLoad, unitId=$unitId, $adError")
                    val error = AdResult.Failure(7, "code=${adError.code}, message=${adError.message}")
                    continuation.resumeWith(Result.success(error))
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    AdLogger.tag("AdsProvider")
                    AdLogger.info("AdMob.Interstitial.onAdLoaded, unitId=$unitId")
                    val result = AdResult.Success(AdMobInterstitial(interstitialAd, slot.listener))
                    continuation.resumeWith(Result.success(result))
                }
            })
        }
}
