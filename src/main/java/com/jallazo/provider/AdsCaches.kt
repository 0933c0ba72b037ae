/*
 * Tracks, per ad type, a queue of cached items and a count of loads in flight, and publishes both
 * as an AdsStatus snapshot in stats. loadToCache lets a load run only while cached plus loading
 * for the scene's type is below limitCount. It holds one loading slot for the duration of the
 * caller's load lambda and returns that result unchanged, without putting the item into
 * cachedItems. stats changes only when emitStats runs, so any code that changes cachedItems must
 * call emitStats afterward.
 */
package com.jallazo.provider

import com.jallazo.AdScene
import com.jallazo.AdType
import com.jallazo.AdsStatus
import com.jallazo.item.AdItem
import java.util.LinkedList
import kotlinx.coroutines.flow.MutableStateFlow
import logging.AdLogger

private const val TAG = "AdsProvider"

// 已缓存加上正在加载的数量达到上限时返回的错误码
private const val ERROR_MAX_CACHE = 9

internal class AdsCaches {

    val cachedItems = mutableMapOf<AdType, LinkedList<AdItem>>()
    private val loadingCounts = mutableMapOf<AdType, Int>()

    val stats = MutableStateFlow(AdsStatus())

    suspend fun loadToCache(
        scene: AdScene,
        limitCount: Int,
        load: suspend () -> AdResult<AdItem>
    ): AdResult<AdItem> {
        val type = scene.type
        // getOrPut gives the type a queue entry even before anything is cached, so emitStats
        // reports 0 for the type rather than omitting it.
        val queue = cachedItems.getOrPut(type) { LinkedList() }

        val loaded = queue.size
        val loading = loadingCounts[type] ?: 0

        // Example: with limitCount 3, 2 cached and 1 loading, 3 < 3 is false, so the call returns
        // Failure(ERROR_MAX_CACHE) without invoking load.
        return if (loaded + loading < limitCount) {
            loadingCounts[type] = (loadingCounts[type] ?: 0) + 1
            emitStats()

            // The slot is released whether load returns, throws or is cancelled.
            try {
                load()
            } finally {
                // coerceAtLeast(0) keeps the count from going below zero.
                loadingCounts[type] = ((loadingCounts[type] ?: 0) - 1).coerceAtLeast(0)
                emitStats()
            }
        } else {
            AdLogger.warn(TAG) { "reach max cache, $scene, ${stats.value}" }
            AdResult.Failure(ERROR_MAX_CACHE)
        }
    }

    fun emitStats() {
        // mapValues builds new maps, so later queue changes do not alter a snapshot that has
        // already been published.
        val cached = cachedItems.mapValues { it.value.size }
        val loading = loadingCounts.mapValues { it.value }
        stats.value = AdsStatus(
            cache = cached,
            loading = loading
        )
    }
}
