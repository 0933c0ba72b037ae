/*
 * Holds per-type counts of cached and loading ads, reading absent types as zero.
 */
package com.jallazo

data class AdsStatus(
    val cache: Map<AdType, Int> = emptyMap(),
    val loading: Map<AdType, Int> = emptyMap()
) {
    fun countCached(type: AdType) = cache[type] ?: 0

    fun countLoading(type: AdType) = loading[type] ?: 0
}
