package com.jallazo.source.admob

import com.jallazo.AdEventLogger
import com.jallazo.AdScene

/**
 * Reports a click on a native ad with the scene it was shown in.
 */
class RawPathChecker(private val item: AdMobNative, private val scene: AdScene) {
    fun onAdClicked() {
        AdEventLogger.logAdClicked(item)
        item.eventListener.onAdClicked(item, scene)
    }
}
