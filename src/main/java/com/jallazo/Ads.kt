package com.jallazo

import android.os.SystemClock

/**
 * The ad layer's shared state: the policy in use and the runtime that items report user clicks to.
 */
object Ads {
    @JvmStatic
    var settings: AdDelegate = DefaultAdPolicy()

    object AdsRuntimeRegistry {
        /**
         * Time of the last click on an ad (elapsed realtime), 0 before any.
         */
        @JvmStatic
        var lastUserClickTime = 0L

        fun requireInstalled(): AdsRuntimeRegistry = this

        fun resetTimerOwnerOnUserContext() {
            // elapsedRealtime counts through sleep and ignores wall-clock changes.
            lastUserClickTime = SystemClock.elapsedRealtime()
        }
    }
}
