package com.jallazo.item

import com.jallazo.provider.AdProvider
import com.jallazo.source.max.AdEventListener

interface FullscreenAdItem : AdEventListener {
    fun addProvider(provider: AdProvider): FullscreenAdItem
}
