/*
 * Writes one debug log line per ad lifecycle event (click, dismiss, failed show, paid, reward,
 * show), each under the same tag. Every line names the event and the item's type, source,
 * mediation and unitId. The failed-show line adds the error text, and the paid line adds revenue
 * and currency.
 */
package com.jallazo

import com.jallazo.item.AdItem
import logging.AdLogger

internal object AdEventLogger {

    /**
     * This is the same tag that AdsCaches uses, so cache warnings and these event lines can be
     * filtered together.
     */
    private const val TAG = "AdsProvider"

    fun logAdClicked(item: AdItem) {
        AdLogger.d(TAG) { "onAdClicked AdItem.${item.type}(source=${item.source}, mediation=${item.mediation}, unitId=${item.unitId})" }
    }

    fun logAdDismissed(item: AdItem) {
        AdLogger.d(TAG) { "onAdDismissed AdItem.${item.type}(source=${item.source}, mediation=${item.mediation}, unitId=${item.unitId})" }
    }

    fun logAdFailedToShow(item: AdItem, error: String) {
        AdLogger.d(TAG) { "onAdFailedToShow AdItem.${item.type}(source=${item.source}, mediation=${item.mediation}, unitId=${item.unitId}), error=$error" }
    }

    fun logAdPaid(item: AdItem, paid: AdRevenue) {
        // The item fields sit inside the parentheses, and revenue and currency follow them, for
        // example "onAdPaid AdItem.X(...), revenue=0.5, currency=USD".
        AdLogger.d(TAG) { "onAdPaid AdItem.${item.type}(source=${item.source}, mediation=${item.mediation}, unitId=${item.unitId}), revenue=${paid.revenue}, currency=${paid.currency}" }
    }

    fun logAdRewarded(item: AdItem) {
        AdLogger.d(TAG) { "onAdRewarded AdItem.${item.type}(source=${item.source}, mediation=${item.mediation}, unitId=${item.unitId})" }
    }

    fun logAdShowed(item: AdItem) {
        AdLogger.d(TAG) { "onAdShowed AdItem.${item.type}(source=${item.source}, mediation=${item.mediation}, unitId=${item.unitId})" }
    }
}
