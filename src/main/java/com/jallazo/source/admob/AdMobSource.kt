/*
 * Loads one Google Mobile Ads unit for a slot, picking the format from the slot's scene type and
 * turning each callback-based SDK load into a suspending call. Every load first waits for
 * AdMobConfig.initialized and then reads the context and unit id from the slot. The callback and
 * listener objects built here receive the continuation and the slot, and they resume it with an
 * AdResult. The constructor flag can switch Interstitial requests to app-open ads, while Open
 * requests go through the interstitial loader.
 */
package com.jallazo.source.admob

import androidx.core.os.bundleOf
import com.jallazo.AdSlot
import com.jallazo.AdSource
import com.jallazo.AdType
import com.jallazo.item.AdItem
import com.jallazo.item.AppOpenAdItem
import com.jallazo.provider.AdResult
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewarded.RewardedAd
import java.util.UUID
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * appOpenEnabled affects only the Interstitial branch of load, and it defaults to false.
 */
internal class AdMobSource(
    private val appOpenEnabled: Boolean = false
) : AdSource {

    /**
     * Returns true for every AdType, so this source filters out no format.
     */
    override fun canLoad(type: AdType): Boolean {
        return true
    }

    /**
     * Returns false for every type, so no format is reported as lazy.
     */
    override fun isLazy(type: AdType): Boolean {
        return false
    }

    override suspend fun load(slot: AdSlot): AdResult<AdItem> {
        // Suspends until AdMob initialization has completed, so no request reaches the SDK before
        // then.
        AdMobConfig.initialized.await()
        val provider = slot.provider
        val adUnitId = slot.unitId.id
        // The when is the return value, so it must cover every AdType, and each branch resolves to
        // an AdResult for the slot.
        return when (provider.scene.type) {
            AdType.Interstitial -> {
                if (appOpenEnabled) {
                    // With the flag on, an interstitial slot is filled with an app-open ad, and
                    // AdMobOpenLoadCallback must resume the continuation it is given.
                    suspendCancellableCoroutine<AdResult<AppOpenAdItem>> { continuation ->
                        AppOpenAd.load(
                            provider.context,
                            adUnitId,
                            AdMobInterstitialLoader.createRequestBuilder().build(),
                            AdMobOpenLoadCallback(adUnitId, continuation, slot)
                        )
                    }
                } else {
                    AdMobInterstitialLoader.loadInterstitial(slot)
                }
            }

            AdType.Open -> {
                AdMobInterstitialLoader.loadInterstitial(slot)
            }

            AdType.Native -> suspendCancellableCoroutine { continuation ->
                val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
                val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
                // One dispatcher is shared by the ad listener and the native-loaded listener, so
                // both sides of the same load use the same instance.
                val dispatcher = AdDispatcher()
                AdLoader.Builder(provider.context.applicationContext, adUnitId)
                    .withNativeAdOptions(adOptions)
                    .withAdListener(AdMobNativeListener(dispatcher, adUnitId, continuation))
                    .forNativeAd(AdMobNativeLoadedListener(adUnitId, dispatcher, slot, continuation))
                    .build()
                    .loadAd(AdMobInterstitialLoader.createRequestBuilder().build())
            }

            AdType.Rewarded -> suspendCancellableCoroutine { continuation ->
                RewardedAd.load(
                    provider.context,
                    adUnitId,
                    AdMobInterstitialLoader.createRequestBuilder().build(),
                    AdMobRewardedLoadCallback(adUnitId, continuation, slot)
                )
            }

            AdType.Banner -> suspendCancellableCoroutine { continuation ->
                val applicationContext = provider.context.applicationContext
                /*广告尺寸*/
                val adSize = run {
                    val displayMetrics = applicationContext.resources.displayMetrics
                    val adWidthPixels = displayMetrics.widthPixels
                    val density = displayMetrics.density
                    // Converts the screen width from pixels to dp for the adaptive size,
                    // truncating the result; for example, 1080 px at density 2.75 gives 392 dp.
                    val adWidth = (adWidthPixels / density).toInt()
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                        applicationContext, adWidth
                    )
                }
                val adView = AdView(applicationContext)
                adView.setAdSize(adSize)
                adView.adUnitId = adUnitId
                adView.adListener = AdMobBannerListener(slot, continuation, adView)
                val builder = AdMobInterstitialLoader.createRequestBuilder()
                // When present, a collapsible extra is forwarded to the adapter with a fresh
                // random request id, so each load carries its own id; without it the banner is
                // requested as a plain adaptive one.
                val collapsible = provider.extras["collapsible"]
                if (collapsible != null) {
                    builder.addNetworkExtrasBundle(
                        AdMobAdapter::class.java, bundleOf(
                            "collapsible" to collapsible,
                            "collapsible_request_id" to UUID.randomUUID().toString()
                        )
                    )
                }
                adView.loadAd(builder.build())
            }
        }
    }

}
