package com.jallazo.source.max

import com.jallazo.item.AdItem
import com.applovin.mediation.MaxAd

/**
 * All AdItem members are delegated to item. The paid fields are read from the MAX ad.
 */
class MaxPaidImpl(private val item: AdItem, private val ad: MaxAd) : AdItem by item,
    PaidAdInfo {
    /**
     * Returns the ad placement, or an empty string when none is set.
     */
    override fun getPlacement(): String {
        return ad.placement ?: ""
    }

    /**
     * Returns the monetary value of the generated ad impression.
     */
    override fun getRevenue(): Double {
        return ad.getRevenue()
    }

    /**
     * Returns the currency of paid ad revenue.
     */
    override fun getCurrency(): String {
        // The currency is always reported as USD, whatever the ad.
        return "USD"
    }

}
