/*
 * Relays full-screen MAX ad events. Each handled callback logs through AdEventLogger, notifies
 * every AdCallbackListener in list order, and then reports to the AdConfig with the scene. Because
 * AdEventListener is delegated to item, the this passed along exposes item's ad details.
 */
package com.jallazo.source.max

import com.jallazo.AdCallbackListener
import com.jallazo.AdConfig
import com.jallazo.AdEventLogger
import com.jallazo.AdScene
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError

open class EasyFullscreenListener(
    private val item: AdEventListener,
    private val scene: AdScene,
    private val listeners: List<AdCallbackListener>,
    private val eventListener: AdConfig,
    private val block: (success: Boolean) -> Unit
) : BaseMaxListener(), AdEventListener by item {

    override fun onAdClicked(ad: MaxAd) {
        AdEventLogger.logAdClicked(this)
        listeners.forEach { listener ->
            listener.onClicked()
        }
        eventListener.onClicked(this, scene)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        AdEventLogger.logAdFailedToShow(this, error.toString())
        listeners.forEach { listener ->
            listener.onDisplayFailed()
        }
        eventListener.onDisplayFailed(this, scene, error.toString())
        // A display failure ends the show unsuccessfully, and onAdHidden is the only other place
        // block runs, with true.
        block(false)
    }

    override fun onAdDisplayed(ad: MaxAd) {
        AdEventLogger.logAdShowed(this)
        listeners.forEach { listener ->
            listener.onDisplayed()
        }
        eventListener.onDisplayed(this, scene)
    }

    override fun onAdHidden(ad: MaxAd) {
        AdEventLogger.logAdDismissed(this)
        listeners.forEach { listener ->
            listener.onHidden()
        }
        eventListener.onHidden(this, scene)
        // A hidden ad counts as a completed show.
        block(true)
    }

}
