/*
 * Forwards AdMob fullscreen show, click, dismiss and show-failure events in a fixed order: the
 * logger, then every registered listener, then the app-wide hooks with the scene. Through
 * `PaidItem` delegation, the callback itself stands in for the ad item wherever the item is
 * expected.
 */
package com.jallazo.source.admob

import com.jallazo.AdCallbackListener
import com.jallazo.AdConfig
import com.jallazo.AdEventLogger
import com.jallazo.AdScene
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

open class EasyFullscreenCallback(
    private val item: PaidItem,
    private val scene: AdScene,
    private val listener: ArrayList<AdCallbackListener>,
    private val eventListener: AdConfig,
    private val dismiss: (needLoad: Boolean) -> Unit,
) : FullScreenContentCallback(), PaidItem by item {

    override fun onAdClicked() {
        AdEventLogger.logAdClicked(this)
        listener.forEach { it.onAdClicked() }
        eventListener.onAdClicked(this, scene)
    }

    override fun onAdDismissedFullScreenContent() {
        AdEventLogger.logAdDismissed(this)
        listener.forEach { it.onAdDismissed() }
        eventListener.onAdDismissed(this, scene)
        // Dismissal passes true here, while a failed show passes false. In both cases `dismiss`
        // runs only after all the listeners have been told.
        dismiss(true)
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        AdEventLogger.logAdFailedToShow(this, error.toString())
        listener.forEach { it.onAdFailedToShow() }
        eventListener.onAdFailedToShow(this, scene, error.toString())
        dismiss(false)
    }

    override fun onAdShowedFullScreenContent() {
        AdEventLogger.logAdShowed(this)
        listener.forEach { it.onAdShowed() }
        eventListener.onAdShowed(this, scene)
    }
}
