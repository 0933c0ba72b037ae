/*
 * Logs each adapter's description and latency once AdMob initialization finishes, then completes
 * the shared AdMobConfig.initialized signal so code waiting on it can proceed.
 */
package com.jallazo.source.admob

import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import logging.AdLogger

internal class AdMobInitListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        val adapterStatusMap = status.adapterStatusMap
        adapterStatusMap.keys.forEach { key ->
            val adapter: AdapterStatus? = adapterStatusMap[key]
            AdLogger.tag("AdsProvider")
            AdLogger.info("$key, ${adapter?.description}, ${adapter?.latency}")
        }
        AdLogger.tag("AdsProvider")
        AdLogger.info("AdMob initialized")
        AdMobConfig.initialized.complete(Unit)
    }
}
