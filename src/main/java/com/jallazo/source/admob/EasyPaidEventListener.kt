/*
 * Turns each AdMob paid event into an `AdMobPaidImpl` bound to the ad through `PaidItem`
 * delegation. It then logs the event and forwards it, with the scene, to the app-wide hooks.
 */
package com.jallazo.source.admob

import com.jallazo.AdConfig
import com.jallazo.AdEventLogger
import com.jallazo.AdScene
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

open class EasyPaidEventListener(
    private val item: PaidItem,
    private val scene: AdScene,
    private val eventListener: AdConfig,
) : OnPaidEventListener, PaidItem by item {

    override fun onPaidEvent(it: AdValue) {
        val adValueFilter = AdMobPaidImpl(this, it)
        AdEventLogger.logAdPaid(this, adValueFilter)
        eventListener.onAdPaid(adValueFilter, scene)
    }
}
