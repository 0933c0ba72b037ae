package com.jallazo.source.admob

import com.jallazo.AdRevenue

interface AdMobPaid : AdRevenue, PaidItem {
    val currencyCode: String

    override fun getCurrency(): String = currencyCode
}
