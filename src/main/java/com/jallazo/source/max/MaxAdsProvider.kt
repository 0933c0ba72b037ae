package com.jallazo.source.max

import kotlinx.coroutines.CompletableDeferred
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * MAX start-up signal (completed when the SDK reports it is initialized) and the load timeout.
 */
object MaxAdsProvider {
    val initializationEvents = CompletableDeferred<Unit>()

    var timeout: Duration = 30.seconds
}
