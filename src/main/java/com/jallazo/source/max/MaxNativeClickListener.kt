/*
 * On each MAX native click, logs the click for the wrapped MaxNative, then passes that ad and the
 * AdScene to the ad's event listener.
 */
package com.jallazo.source.max

import com.jallazo.AdEventLogger
import com.jallazo.AdScene
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener

/**
 * 原生：点击事件监听
 */
internal class MaxNativeClickListener(
    private val nativeAd: MaxNative,
    private val callback: AdScene
) : MaxNativeAdListener() {

    override fun onNativeAdClicked(ad: MaxAd) {
        AdEventLogger.logAdClicked(nativeAd)
        nativeAd.eventListener.handleClick(nativeAd, callback)
    }
}
