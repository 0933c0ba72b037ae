/*
 * Turns each MAX revenue callback into a MaxPaidImpl built from this listener and the ad, logs it,
 * and reports it to the AdConfig together with the scene.
 */
package com.jallazo.source.max

import com.jallazo.AdConfig
import com.jallazo.AdEventLogger
import com.jallazo.AdScene
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener

open class EasyRevenueListener(
    private val item: AdEventListener,
    private val scene: AdScene,
    private val eventListener: AdConfig
) : MaxAdRevenueListener, AdEventListener by item {

    override fun onAdRevenuePaid(ad: MaxAd) {
        val paid = MaxPaidImpl(this, ad)
        AdEventLogger.logAdPaid(this, paid)
        eventListener.onPaid(paid, scene)
    }

}
