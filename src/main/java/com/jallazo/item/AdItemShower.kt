package com.jallazo.item

import android.app.Activity
import com.jallazo.AdScene

/**
 * A fullscreen ad; dismiss(true) after it closed normally, dismiss(false) when it could not show.
 */
interface AdItemShower : AdItem {
    fun show(activity: Activity, scene: AdScene, dismiss: (needLoad: Boolean) -> Unit)
}
