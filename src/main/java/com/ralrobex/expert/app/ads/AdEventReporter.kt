package com.ralrobex.expert.app.ads

import app.stats.UsageTracker
import app.stats2.AdjustComponent
import com.jallazo.AdConfig
import com.jallazo.AdScene
import com.jallazo.AdType
import com.jallazo.item.AdItem
import com.jallazo.source.admob.AdMobPaid
import com.jallazo.source.max.MaxNative
import com.jallazo.source.max.MaxPaidImpl
import com.ralrobex.expert.app.push.AdClickPush

/**
 * The app's listener of ad events, registered with the provider at start: a fullscreen ad shown
 * starts the show interval again ([AdTimer]), a click schedules the ad-click push ([AdClickPush]),
 * and each paid event hands its revenue to the attribution sink and the spend tracker.
 */
internal object AdEventReporter : AdConfig {
    /**
     * Both show callbacks end in markShown, so a shown fullscreen ad restarts the interval
     * whichever callback its source uses.
     */
    override fun onAdShowed(item: AdItem, scene: AdScene) = markShown(item)

    override fun onDisplayed(item: AdItem, scene: AdScene) = markShown(item)

    /**
     * All three click callbacks schedule the same push, keyed by the ad's unit.
     */
    override fun onAdClicked(item: AdItem, scene: AdScene) = AdClickPush.onAdClick(item.unitId)

    override fun onClicked(item: AdItem, scene: AdScene) = AdClickPush.onAdClick(item.unitId)

    override fun handleClick(item: MaxNative, scene: AdScene) = AdClickPush.onAdClick(item.unitId)

    /** AdMob pays in micros of its currency. */
    override fun onAdPaid(paid: AdMobPaid, scene: AdScene) =
        reportRevenue(paid, paid.revenue / 1_000_000.0, paid.currency, scene)

    /**
     * The revenue is passed on unscaled, unlike the AdMob value.
     */
    override fun onPaid(paid: MaxPaidImpl, scene: AdScene) =
        reportRevenue(paid, paid.revenue, paid.currency, scene)

    private fun markShown(item: AdItem) {
        // Native and banner ads do not restart the show interval that AdPolicy.canShowAd checks.
        if (item.type != AdType.Native && item.type != AdType.Banner) {
            AdTimer.timestamp = System.currentTimeMillis()
        }
    }

    private fun reportRevenue(item: AdItem, revenue: Double, currency: String, scene: AdScene) {
        // Revenue arrives here in currency units: 2500 AdMob micros come in as 0.0025.
        AdjustComponent.logEventDetailed(item.unitId, revenue, currency, item.mediation, scene.name)
        UsageTracker.recordSpend(revenue, item.mediation)
    }
}
