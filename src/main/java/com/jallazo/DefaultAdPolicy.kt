package com.jallazo

import com.jallazo.item.NativeAdItem

/**
 * Permissive policy: never blocks, always allows showing, returns no units, and gives every native
 * item priority zero.
 */
class DefaultAdPolicy : AdDelegate {

    override fun isBlocked(scene: AdScene, pushSender: AdDelegate.PushSender?): Boolean {
        return false
    }

    override fun canShow(scene: AdScene, pushSender: AdDelegate.PushSender?): Boolean {
        return true
    }

    override fun unitsFor(scene: AdScene): List<UnitId> {
        return emptyList()
    }

    override fun priorityOf(item: NativeAdItem): Int {
        return 0
    }
}
