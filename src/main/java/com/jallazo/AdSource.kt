package com.jallazo

import com.jallazo.item.AdItem
import com.jallazo.provider.AdResult

/**
 * One ad network: which types it loads, whether it loads them lazily (on show), and the load itself.
 */
interface AdSource {
    fun canLoad(type: AdType): Boolean

    fun isLazy(type: AdType): Boolean

    /**
     * A suspend function: call it from a coroutine or another suspend function.
     */
    suspend fun load(slot: AdSlot): AdResult<AdItem>
}
