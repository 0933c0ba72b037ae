/*
 * Writes debug lines under the AdsProvider tag when a screen asks for an ad and when that request
 * fails, including the failure's code.
 */
package com.ralrobex.expert.app.ads

import com.jallazo.AdScene
import com.jallazo.provider.AdResult
import logging.AdLogger

/**
 * Log lines of the screens' ad requests.
 */
object AdLog {
    private const val TAG = "AdsProvider"

    @JvmStatic
    fun logRequest(scene: AdScene) {
        AdLogger.d(TAG) { "request $scene" }
    }

    @JvmStatic
    fun logFailure(scene: AdScene, failure: AdResult.Failure) {
        AdLogger.d(TAG) { "failed $scene, code=${failure.code}" }
    }
}
