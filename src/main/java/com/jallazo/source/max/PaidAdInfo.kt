package com.jallazo.source.max

import com.jallazo.AdRevenue

interface PaidAdInfo : AdRevenue {
    fun getPlacement(): String
}
