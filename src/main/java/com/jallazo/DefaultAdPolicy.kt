package com.jallazo

import com.jallazo.item.NativeAdItem

/**
 * Permissive policy: never blocks, always allows showing, returns no units, and gives every native
 * item layout zero.
 */
class DefaultAdPolicy : AdDelegate {

    override fun hasNetwork(scene: AdScene, pushSender: AdDelegate.PushSender?): Boolean {
        return true
    }

    override fun isEnabled(scene: AdScene, pushSender: AdDelegate.PushSender?): Boolean {
        return true
    }

    override fun unitIds(scene: AdScene): List<UnitId> {
        return emptyList()
    }

    override fun getNativeLayout(item: NativeAdItem): Int {
        return 0
    }
}
