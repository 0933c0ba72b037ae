/*
 * Receives the loaded NativeAd from AdMob and resumes the waiting coroutine with a Success holding
 * an AdMobNative. The wrapper is built from the unit id, the dispatcher, and the slot's delegate
 * and listener, so the slot's settings travel with the ad.
 */
package com.jallazo.source.admob

import com.jallazo.AdSlot
import com.jallazo.item.NativeAdItem
import com.jallazo.provider.AdResult
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.CancellableContinuation

internal class AdMobNativeLoadedListener(
    private val unitId: String,
    private val provider: AdDispatcher,
    private val config: AdSlot,
    private val continuation: CancellableContinuation<AdResult<NativeAdItem>>,
) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val ad =
            AdMobNative(
                unitId = unitId,
                item = nativeAd,
                dispatcher = provider,
                delegate = config.delegate,
                eventListener = config.listener
            )
        val result = AdResult.Success(ad)
        continuation.resumeWith(Result.success(result))
    }
}
