package com.jallazo.source.max

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import bitmap.blur.StartTimer
import com.jallazo.Ads
import com.jallazo.AdConfig
import com.jallazo.AdEventLogger
import com.jallazo.AdScene
import com.jallazo.AdType
import com.jallazo.UnitId
import com.jallazo.item.BannerAd
import com.jallazo.provider.AdResult
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import logging.AdLogger as AdsLog

/**
 * Wrapper class for Max banner ad.
 *
 * This class integrates a MaxAdView and implements the MaxEventHandler interface.
 * It encapsulates banner ad display and event logic, providing methods to show the banner in a container,
 * handle ad events, and expose metadata such as ad unit ID and network name.
 */
class MaxBanner(private val adView: MaxAdView, private val _unitId: UnitId, private val eventListener: AdConfig) : BannerAd, MaxEventHandler {
    private val runtimeState = Ads.AdsRuntimeRegistry.requireInstalled()
    /**
     * The most recently loaded AppLovin MAX ad instance.
     *
     * This property holds a reference to the currently loaded `MaxAd` object.
     * It should be set when the ad has been successfully loaded and can be used
     * to query ad information such as `networkName` or other metadata.
     */
    private var loadedAd: MaxAd? = null
    override fun getType(): AdType = AdType.Banner
    /**
     * Show the banner in a container.
     */
    override fun show(container: ViewGroup, scene: AdScene) {
        val adView=this.adView
        // The view stays hidden until onAdLoaded shows it, so the container never shows an empty
        // ad view while the first load is pending.
        adView.isVisible = false
        adView.setRevenueListener(EasyRevenueListener(this, scene, eventListener))
        eventListener.onRequest(scene,_unitId)
        val timer = StartTimer()
        // Only the first load outcome is reported. Later auto-refresh loads or failures on the
        // same listener do not send onLoaded or onLoadFailed again.
        var reported = false
        adView.setListener(object : BaseMaxListener(){
            override fun onAdLoaded(ad: MaxAd) {
                AdsLog.tag("AdsProvider")
                AdsLog.d("Max.Banner.onAdLoaded, unitId=${ad.adUnitId}")
                adView.isVisible = true
                if (!reported) {
                    eventListener.onLoaded(scene,_unitId,this@MaxBanner,timer.elapsed())
                    reported = true
                }
                // This is updated on every load, including refreshes, so getNetworkName follows
                // the most recent ad.
                this@MaxBanner.loadedAd=ad
            }

            override fun onAdLoadFailed(unitId: String, error: MaxError) {
                AdsLog.tag("AdsProvider")
                AdsLog.d("Max.Banner.onAdLoadFailed unitId=${unitId}, error=${error}")
                if (!reported) {
                    // The MAX error code and message are carried only inside the failure text.
                    eventListener.onLoadFailed(scene,_unitId,AdResult.Failure(7, "code=${error.code}, message=${error.message}"),timer.elapsed())
                    reported = true
                }
            }

            override fun onAdDisplayed(ad: MaxAd) {
                AdEventLogger.logAdShowed(this@MaxBanner)
                eventListener.onShown(this@MaxBanner,scene)
            }

            override fun onAdDisplayFailed(
                ad: MaxAd,
                error: MaxError
            ) {
                AdEventLogger.logAdFailedToShow(this@MaxBanner, error.toString())
                val message="code=${error.code}, message=${error.message}"
                eventListener.onShowFailed(this@MaxBanner,scene, message)
            }

            override fun onAdClicked(ad: MaxAd) {
                AdEventLogger.logAdClicked(this@MaxBanner)
                runtimeState.resetTimerOwnerOnUserContext()
                eventListener.onClicked(this@MaxBanner,scene)
            }

        })
        // Earlier content is removed, so the container holds only this ad view when loading
        // starts.
        container.removeAllViews()
        container.addView(adView)
        adView.loadAd()
    }

    // ---- Name overrides from AdItem ----
    /**
     * Returns the SDK name ("Max").
     */

    override fun getSdkName(): String {
        return "Max"
    }

    /**
     * Returns the detected network name from loaded ad metadata.
     */
    override fun getNetworkName(): String = loadedAd?.networkName ?: "Unload"
    /**
     * Returns configured ad unit id.
     */
    override fun getAdUnitId(): String {
        return _unitId.id
    }

    /**
     * Resumes the banner auto-refresh when the lifecycle owner resumes.
     */
    override fun onResume(owner: LifecycleOwner) {
        super<BannerAd>.onResume(owner)
        // Auto-refresh restarts only after the superclass resume handling has run.
        adView.startAutoRefresh()
    }

    /**
     * Stops the banner auto-refresh when the app pauses.
     */
    override fun onPause(owner: LifecycleOwner) {
        // Refresh is stopped before the superclass pause handling, so no refresh starts while the
        // owner is pausing.
        adView.stopAutoRefresh()
        super<BannerAd>.onPause(owner)
    }

    /**
     * Destroys the MAX ad view.
     */
    override fun destroy(owner: LifecycleOwner) {
        super<BannerAd>.destroy(owner)
        // The view is destroyed after the superclass teardown.
        adView.destroy()
    }
}
