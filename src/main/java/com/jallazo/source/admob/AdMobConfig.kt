package com.jallazo.source.admob

import kotlinx.coroutines.CompletableDeferred

/**
 * AdMob start-up signal (completed by AdMobInitListener) and the HTTP timeout of each request.
 */
object AdMobConfig {
    val initialized = CompletableDeferred<Unit>()

    var timeoutMillis: Long = 30_000L
}
