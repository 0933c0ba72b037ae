package com.ralrobex.expert.app.ads

import com.jallazo.item.AdItem
import com.jallazo.item.NativeAdItem
import com.jallazo.provider.AdRequest2
import com.jallazo.provider.AdResult
import com.jallazo.provider.AdsProvider

/**
 * The app's handle on the ad provider: preloads go through provider (also named loader and preloader),
 * polls through loadAd and fetchAd.
 */
class ProviderWrapper(val provider: AdsProvider) {
    /**
     * loader and preloader return the same provider; there is no separate preload path.
     */
    val loader: AdsProvider get() = provider

    val preloader: AdsProvider get() = provider

    fun observeStats() = provider.observeStats()

    fun loadAd(request: AdRequest2): AdResult<AdItem> = provider.loadAd(request)

    /**
     * Polls a native ad; a failure carries the provider's code in its message.
     */
    fun fetchAd(request: AdRequest2): Result<NativeAdItem> =
        when (val result = provider.loadAd<NativeAdItem>(request)) {
            is AdResult.Success -> Result.success(result.value)
            is AdResult.Failure -> Result.failure(IllegalStateException("code=${result.code}"))
        }
}
