/*
 * Loads a MAX interstitial for a slot as a suspending call. It creates the ad from the slot's unit
 * id and the provider's context, attaches a listener and starts the load. It then suspends until
 * the listener resumes the coroutine with either a MaxInterstitial wrapping the loaded ad or
 * failure code 7.
 */
package com.jallazo.source.max

import com.jallazo.AdSlot
import com.jallazo.item.InterstitialAdItem
import com.jallazo.provider.AdResult
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.AdLogger
import kotlin.coroutines.resume

internal object MaxAdLoaders {
    /**
     * 插屏广告
     */
    suspend fun load(slot: AdSlot): AdResult<InterstitialAdItem> =
        suspendCancellableCoroutine {
            val unitId = slot.unitId.id
            val interstitialAd = MaxInterstitialAd(unitId, slot.provider.context)
            // The listener is attached before loadAd because its load callbacks are what resume
            // the coroutine; the display, click and hide callbacks are left empty.
            interstitialAd.setListener(object : MaxAdListener {
                override fun onAdLoaded(ad: MaxAd) {
                    AdLogger.tag("AdsProvider")
                    AdLogger.i("Max.Interstitial.onAdLoaded, unitId=$unitId")
                    val ad2 = MaxInterstitial(ad, interstitialAd, slot.listener)
                    it.resume(AdResult.Success(ad2))
                }

                override fun onAdLoadFailed(unitId: String, error: MaxError) {
                    AdLogger.tag("AdsProvider")
                    // This unitId is the callback parameter, which shadows the outer one, so the
                    // log shows the id MAX reports.
                    AdLogger.e("Max.Interstitial.onAdLoadFailed, unitId=$unitId, $error")
                    it.resume(AdResult.Failure(7, "code=${error.code}, message=${error.message}"))
                }

                override fun onAdDisplayed(ad: MaxAd) {

                }

                override fun onAdClicked(ad: MaxAd) {

                }

                override fun onAdHidden(ad: MaxAd) {

                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {

                }
            })
            interstitialAd.loadAd()
        }

}
