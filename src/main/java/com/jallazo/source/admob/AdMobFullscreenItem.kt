package com.jallazo.source.admob

import com.jallazo.AdCallbackListener

/**
 * Base of the AdMob fullscreen items: the per-item listeners told of each show event.
 */
abstract class AdMobFullscreenItem {
    val listeners = ArrayList<AdCallbackListener>()
}
