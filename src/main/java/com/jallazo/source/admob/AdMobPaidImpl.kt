/*
 * Pairs an AdMob revenue value with the ad it was paid for.
 */
package com.jallazo.source.admob

import com.google.android.gms.ads.AdValue

class AdMobPaidImpl(
    private val item: PaidItem,
    private val adValue: AdValue
) : AdMobPaid, PaidItem by item {
    /**
     * The value stays in micros: a `valueMicros` of 1500000 gives 1500000.0, not 1.5.
     */
    override fun getRevenue(): Double
        = adValue.valueMicros.toDouble()
    override val currencyCode: String
        get() = adValue.currencyCode

}
