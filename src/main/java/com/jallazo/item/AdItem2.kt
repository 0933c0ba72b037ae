package com.jallazo.item

/**
 * A fullscreen ad that tells a callback when it is done, so the next one is loaded then.
 */
interface AdItem2 : AdItemShower {
    fun setCallback(callback: Callback?)

    interface Callback
}
