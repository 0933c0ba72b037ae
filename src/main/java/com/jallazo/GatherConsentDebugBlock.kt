/*
 * Sets consent debug settings that force EEA geography for this device, identified by its
 * advertising ID, on a builder passed in by the caller. If no ID is returned, it only logs. The
 * settings reach the request only if this runs before that builder's build().
 */
package com.jallazo

import android.app.Activity
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import logging.AdLogger

internal class GatherConsentDebugBlock(
    private val activity: Activity,
    private val builder: ConsentRequestParameters.Builder,
) {
    /**
     * The result is the builder when an ID exists, and otherwise whatever the last log call
     * returns.
     */
    suspend operator fun invoke(): Any =
        AdvertisingIdClient.getAdvertisingIdInfo(activity).id?.let {
            val debugSettings = ConsentDebugSettings.Builder(activity)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId(it).build()
            AdLogger.tag("AdsProvider-EEA")
            AdLogger.i("setConsentDebugSettings with id=$it")
            builder.setConsentDebugSettings(debugSettings)
        } ?: run {
            AdLogger.tag("AdsProvider-EEA")
            AdLogger.i("AdvertisingIdClient result null id")
        }
}
