package com.jallazo.source.admob

/**
 * Hands the clicks of one native load to the click reporters added at each show.
 */
class AdDispatcher {
    val listeners: MutableList<RawPathChecker> = mutableListOf()

    fun onAdClicked() {
        listeners.forEach { it.onAdClicked() }
    }
}
