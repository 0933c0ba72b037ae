package com.jallazo

import com.jallazo.item.NativeAdItem

/**
 * Ad policy of the provider: whether a scene may load or poll, which units serve it, and the layout of
 * native ads.
 */
interface AdDelegate {
    enum class PushSender { Preload, Poll }

    /**
     * pushSender is nullable, so both checks must accept null.
     */
    fun hasNetwork(scene: AdScene, pushSender: PushSender?): Boolean

    fun isEnabled(scene: AdScene, pushSender: PushSender?): Boolean

    fun unitIds(scene: AdScene): List<UnitId>

    fun getNativeLayout(item: NativeAdItem): Int
}
