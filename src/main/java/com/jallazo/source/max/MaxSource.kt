/*
 * Loads ads through the AppLovin MAX SDK for an AdSource caller, choosing the path by the slot's
 * scene type once MaxAdsProvider signals initialization. Rewarded, native and, when enabled, app
 * open ads suspend until their listener object resumes the continuation; interstitials and
 * disabled app open requests go to MaxAdLoaders; banners return a view at once. Every path runs
 * under MaxAdsProvider.timeout, and both timeouts and thrown errors come back as AdResult.Failure
 * instead of propagating.
 */
package com.jallazo.source.max

import android.widget.FrameLayout
import com.jallazo.AdSlot
import com.jallazo.AdSource
import com.jallazo.AdType
import com.jallazo.item.AdItem
import com.jallazo.item.AppOpenAdItem
import com.jallazo.provider.AdResult
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.sdk.AppLovinSdkUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import logging.AdLogger

class MaxSource(private val appOpenEnabled: Boolean = false) : AdSource {
    private val tag = "AdsProvider-MaxSource"
    override fun canLoad(type: AdType): Boolean = true
    /**
     * Only banners are lazy, matching load, which hands back an unloaded banner view instead of
     * waiting for an ad.
     */
    override fun isLazy(type: AdType): Boolean = type == AdType.Banner
    override suspend fun load(request: AdSlot): AdResult<AdItem> {
        // Loading starts only once the ad manager reports it is ready.
        MaxAdsProvider.initializationEvents.await()
        val unitId = request.unitId.id
        val type = request.provider.scene.type
        val timeout = MaxAdsProvider.timeout
        return try {
            // withTimeoutOrNull yields null when the block runs past the timeout, which the also
            // step and the elvis below turn into a failure.
            withTimeoutOrNull(timeout) {
                when (type) {
                    AdType.Interstitial -> MaxAdLoaders.load(request)
                    // The coroutine stays suspended until RewardedListener resumes cont with a
                    // result, so load returns only after the listener resumes it or the timeout
                    // fires.
                    AdType.Rewarded -> suspendCancellableCoroutine { cont ->
                        val ad = MaxRewardedAd.getInstance(
                            unitId,
                            request.provider.context.applicationContext,
                        )
                        ad.setListener(RewardedListener(unitId, cont, ad, request))
                        ad.loadAd()
                    }
                    AdType.Banner -> {
                        val view = MaxAdView(unitId, request.provider.context.applicationContext)
                        // A 50 dp height is converted to pixels for the current screen density,
                        // while the width fills the parent.
                        val height = AppLovinSdkUtils.dpToPx(request.provider.context, 50)
                        view.layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            height,
                        )
                        AdResult.Success(MaxBanner(view, request.unitId, request.listener))
                    }

                    AdType.Native -> suspendCancellableCoroutine { cont ->
                        val loader =
                            MaxNativeAdLoader(unitId, request.provider.context.applicationContext)
                        loader.setNativeAdListener(
                            NativeListener(
                                unitId,
                                loader,
                                request,
                                cont,
                            ),
                        )
                        loader.loadAd()
                    }

                    // With app open disabled, Open requests take the same MaxAdLoaders path as
                    // interstitials.
                    AdType.Open -> if (appOpenEnabled) {
                        suspendCancellableCoroutine<AdResult<AppOpenAdItem>> { cont ->
                            val ad = MaxAppOpenAd(unitId, request.provider.context)
                            ad.setListener(AppOpenListener(unitId, cont, ad, request))
                            ad.loadAd()
                        }
                    } else {
                        MaxAdLoaders.load(request)
                    }
                }
            }.also {
                if (it == null) {
                    AdLogger.tag(tag)
                    AdLogger.warn("timeout while loading ad($type)")
                }
            } ?: AdResult.Failure(
                8,
                "timeout($timeout)",
            )
        } catch (t: Throwable) {
            AdLogger.tag(tag)
            AdLogger.error(t)
            // Any other throwable is logged and reported as code 3 carrying its text.
            AdResult.Failure(3, t.toString())
        }
    }
}
