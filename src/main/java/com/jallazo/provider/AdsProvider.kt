package com.jallazo.provider

import com.jallazo.AdType
import com.jallazo.AdsStatus
import com.jallazo.item.AdItem
import com.ralrobex.expert.app.ads.ProviderWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * Defines an ad provider that exposes live cache and loading stats, loads an ad for a request and
 * returns an AdResult, and preloads. The companion helpers read a ProviderWrapper's stats flow and
 * derive per-type views from countCached and countLoading.
 */
interface AdsProvider {

    fun observeStats(): StateFlow<AdsStatus>

    fun <T : AdItem> loadAd(request: AdRequest2): AdResult<T>

    /**
     * 预加载广告
     */
    fun preload(request: AdRequest2)

    data class CacheConfig(
        val maxSize: Int,
        val prefetch: Boolean
    )

    companion object {
        // The default config has a max size of zero and prefetch turned off.
        val DEFAULT_CONFIG = CacheConfig(0, false)

        /**
         * 获取缓存的流
         */
        fun getCachedFlow(wrapper: ProviderWrapper, type: AdType): Flow<AdsStatus> {
            // A StateFlow replays its current value to a new collector, so if an item is already
            // cached, this flow emits at once.
            return wrapper.observeStats().filter { it.countCached(type) > 0 }
        }

        /**
         * 获取缓存的数量
         */
        fun getCachedCount(wrapper: ProviderWrapper, type: AdType): Int {
            // This reads a single snapshot and does not observe later changes.
            return wrapper.observeStats().value.countCached(type)
        }

        /**
         * 获取缓存数量的流
         */
        fun getCachedCountFlow(wrapper: ProviderWrapper, type: AdType): Flow<Int> {
            // map does not drop repeats, so the same count can be emitted several times in a row.
            return wrapper.observeStats().map { it.countCached(type) }
        }

        fun getLoadedOrCachedFlow(wrapper: ProviderWrapper, type: AdType): Flow<AdsStatus> {
            // A status passes when something is cached or when nothing is loading. For example,
            // cached 0 with loading 1 is held back, while cached 0 with loading 0 passes, so a
            // waiter resumes even after a load that failed.
            return wrapper.observeStats().filter { it.countCached(type) > 0 || it.countLoading(type) == 0 }
        }

        /**
         * 获取正在加载数量的流
         */
        fun getLoadingCountFlow(wrapper: ProviderWrapper, type: AdType): Flow<Int> {
            // Emits the number of in-flight loads for the type in every status update.
            return wrapper.observeStats().map { it.countLoading(type) }
        }
    }
}
