/*
 * Loads ads from registered sources into per-type in-memory queues and hands them out on demand.
 * preload checks network and enabled state through adsSettings, then on its own coroutine scope
 * passes a size and a loader to cache.loadToCache; the loader runs loadFromSource and appends each
 * loaded item to the queue for the scene's type. loadAd synchronously polls that queue, reports
 * the outcome to eventReporter, and, when prefetch is allowed, starts the next preload. Sources
 * must be in sourceMap under the names the unit ids use, or those units are skipped.
 */
package com.jallazo.provider

import com.jallazo.AdConfig
import com.jallazo.AdDelegate
import com.jallazo.AdSlot
import com.jallazo.AdSource
import com.jallazo.AdType
import com.jallazo.AdsStatus
import com.jallazo.DefaultAdPolicy
import com.jallazo.NoOpAdListener
import com.jallazo.UnitId
import com.jallazo.item.AdItem
import com.jallazo.item.AdItem2
import com.jallazo.provider.AdsProvider.CacheConfig
import com.jallazo.provider.AdsProvider.Companion.DEFAULT_CONFIG
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.measureTimedValue
import logging.AdLogger

internal class AdsProviderImpl : AdsProvider {

    /**
     * SupervisorJob keeps one failed preload coroutine from cancelling the scope or the other
     * preloads; Main.immediate runs a launch at once when the caller is already on the main
     * thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
    private val cache = AdsCaches()
    /**
     * Keyed by the source name carried on each unit id; loadFromSource looks sources up here.
     */
    val sourceMap = mutableMapOf<String, AdSource>()
    /**
     * Per-type cache settings; a type with no entry falls back to DEFAULT_CONFIG in both preload
     * and loadAd.
     */
    val stateMap = mutableMapOf<AdType, CacheConfig>()
    var adsSettings: AdDelegate = DefaultAdPolicy()
    var eventReporter: AdConfig = NoOpAdListener()

    /**
     * The same flow as cache.stats; it is logged here and returned by observeStats.
     */
    private val stateFlow = cache.stats

    override fun preload(request: AdRequest2) {
        val type = request.scene.type
        val config = stateMap[type] ?: DEFAULT_CONFIG
        // A failed check reports the failure with an empty unit id and zero duration, then returns
        // without launching anything.
        if (!adsSettings.hasNetwork(request.scene, AdDelegate.PushSender.Preload)) {
            AdLogger.tag("AdsProvider")
            AdLogger.error("failed to preload, unknown network, ${request.scene}")
            eventReporter.onLoadFailed(request.scene, UnitId.EMPTY, AdResult.Failure(13), Duration.ZERO)
            return
        }
        if (!adsSettings.isEnabled(request.scene, AdDelegate.PushSender.Preload)) {
            AdLogger.tag("AdsProvider")
            AdLogger.error("failed to preload, AD is disabled, ${request.scene}")
            eventReporter.onLoadFailed(request.scene, UnitId.EMPTY, AdResult.Failure(2), Duration.ZERO)
            return
        }
        scope.launch {
            // Uses the larger of the request priority and the configured maxSize; priority 1 with
            // maxSize 3 gives 3, and priority 5 gives 5.
            val size = Math.max(request.priority, config.maxSize)
            val result = cache.loadToCache(request.scene, size) {
                AdLogger.tag("AdsProvider")
                AdLogger.info("preloading ${request.scene}, ${stateFlow.value}")
                // Items go into a queue keyed by scene type rather than by scene, so scenes of the
                // same type share one queue.
                loadFromSource<AdItem>(request).also { outcome ->
                    if (outcome is AdResult.Success) {
                        val item = outcome.value
                        AdLogger.tag("AdsProvider")
                        AdLogger.info("cached ${item.id()}")

                        cache.cachedItems.getOrPut(
                            request.scene.type
                        ) {
                            LinkedList()
                        }.add(item)

                        // Emitting after the add lets stats observers see the new queue length.
                        cache.emitStats()
                    }
                }
            }
            // Only logs here, because loadFromSource has already reported each unit's failure.
            when (result) {
                is AdResult.Success<*> -> {
                    AdLogger.tag("AdsProvider")
                    AdLogger.info("preloaded, ${request.scene}, ${stateFlow.value}")
                }
                is AdResult.Failure -> {
                    AdLogger.tag("AdsProvider")
                    AdLogger.info("failed to preload, ${request.scene}, ${stateFlow.value}")
                }
            }
        }
    }

    override fun <T : AdItem> loadAd(
        request: AdRequest2
    ): AdResult<T> {
        val type = request.scene.type
        // Reported before any check, so rejected and missed requests are counted too.
        eventReporter.onRequest(request.scene, AdDelegate.PushSender.Poll)
        // Checks run in order: network (code 13), enabled (code 2), then the cache.
        val result: AdResult<T> = when {
            !adsSettings.hasNetwork(request.scene, AdDelegate.PushSender.Poll) -> {
                AdLogger.tag("AdsProvider")
                AdLogger.error("failed to poll, unknown network, ${request.scene}")
                AdResult.Failure(13)
            }
            !adsSettings.isEnabled(request.scene, AdDelegate.PushSender.Poll) -> {
                AdLogger.tag("AdsProvider")
                AdLogger.error("failed to poll, AD is disabled, ${request.scene}")
                AdResult.Failure(2)
            }
            else -> {
                // poll takes the oldest queued item, or null when the type has no queue yet or its
                // queue is empty.
                @Suppress("UNCHECKED_CAST")
                val item = cache.cachedItems[type]?.poll() as T?
                cache.emitStats()
                when (item) {
                    null -> {
                        AdLogger.tag("AdsProvider")
                        AdLogger.error("poll miss cache, ${request.scene}")
                        // Code 4 marks a cache miss; it is the only failure that triggers a
                        // preload below.
                        AdResult.Failure(4)
                    }
                    else -> runCatching { AdResult.Success(item) }
                        .onFailure {
                            AdLogger.tag("AdsProvider")
                            AdLogger.exception(it, "poll, ${request.scene}")
                        }
                        .onSuccess {
                            AdLogger.tag("AdsProvider")
                            AdLogger.info("polled ad(${it.value.id()}), ${request.scene}")
                        }
                        .getOrElse { AdResult.Failure(5) }
                }
            }
        }
        // Exactly one of onPolled or onPollFailed is reported per call.
        when (result) {
            is AdResult.Success -> eventReporter.onPolled(result.value, request.scene)
            is AdResult.Failure -> eventReporter.onPollFailed(request.scene, result)
        }

        val config  = stateMap[type] ?: DEFAULT_CONFIG
        // Prefetch needs both the request flag and the type's config; the next load targets
        // preloadScene, not the polled scene.
        if (request.enabled && config.prefetch) {
            when (result) {
                is AdResult.Success<*> -> if (result.value is AdItem2) {
                    // For AdItem2 the next preload is deferred to AutoLoadCallback, which receives
                    // both the old and the new request; any other item triggers preload right
                    // away.
                    @Suppress("UNCHECKED_CAST") (result.value as AdItem2).setCallback(AutoLoadCallback(
                        oldRequest = request,
                        provider = this,
                        newRequest = AdRequest2(request.context, request.preloadScene)
                    ))
                } else {
                    AdLogger.tag("AdsProvider")
                    AdLogger.info("automatically(Poll) load the next AD, ${request.scene}")
                    preload(AdRequest2(request.context, request.preloadScene))
                }
                is AdResult.Failure -> if (result.code == 4) {
                    AdLogger.tag("AdsProvider")
                    AdLogger.info("automatically(missCache) load the next AD, ${request.scene}")
                    preload(AdRequest2(request.context, request.preloadScene))
                }
            }
        }
        return result
    }

    /**
     * Tries the unit ids in the order unitIds returns them and stops at the first success. Units
     * with an unregistered source, a source that cannot load the type, or an empty id are skipped
     * with only a log, and no event is reported for them.
     */
    suspend fun <T : AdItem> loadFromSource(request: AdRequest2): AdResult<T> {
        val units = adsSettings.unitIds(request.scene)
        // With no units at all, code 3 is reported once and returned.
        if (units.isEmpty()) {
            AdLogger.tag("AdsProvider")
            AdLogger.error("not fount unitId, ${request.scene}")
            val result = AdResult.Failure(3)
            eventReporter.onLoadFailed(request.scene, UnitId.EMPTY, result, Duration.ZERO)
            return result
        }
        for (unit in units) {
            val source = sourceMap[unit.source]
            if (source == null) {
                AdLogger.tag("AdsProvider")
                AdLogger.error("not found source(${unit.source}), ${request.scene}")
                continue
            }
            if (!source.canLoad(request.scene.type)) {
                AdLogger.tag("AdsProvider")
                AdLogger.error("source(${unit.source}) cant load ${request.scene.type}")
                continue
            }
            if (unit.id.isEmpty()) {
                AdLogger.tag("AdsProvider")
                AdLogger.error("empty unitId from $unit, ${request.scene}")
                continue
            }
            AdLogger.tag("AdsProvider")
            AdLogger.info("loading AD from $unit, ${request.scene}")
            // For lazy sources onLoadStart and onLoaded are not reported and the log is marked
            // "(lazy)", while failures are still reported through onLoadFailed.
            val isLazyMod = source.isLazy(request.scene.type)
            val slot = AdSlot(request, unit, adsSettings, eventReporter)
            if (!isLazyMod) {
                eventReporter.onLoadStart(request.scene, unit)
            }
            // The measured time is what onLoaded and onLoadFailed receive.
            val (outcome, duration) = measureTimedValue {
                source.load(slot)
            }
            when (outcome) {
                is AdResult.Success -> {
                    val msg = buildString {
                        append("loaded")
                        if (isLazyMod) {
                            append("(lazy)")
                        } else {
                            eventReporter.onLoaded(request.scene, unit, outcome.value, duration)
                        }
                        append(" ${outcome.value.id()} from $unit, ${request.scene}")
                        append(", elapsed=$duration")
                    }
                    AdLogger.tag("AdsProvider")
                    AdLogger.info(msg)
                    // The return inside runCatching leaves loadFromSource directly; if it throws,
                    // the error is logged and the loop moves on to the next unit, although
                    // onLoaded has already been reported.
                    runCatching {
                        @Suppress("UNCHECKED_CAST")
                        return AdResult.Success(outcome.value as T)
                    }.onFailure {
                        AdLogger.tag("AdsProvider")
                        AdLogger.exception(it, "load, ${request.scene}")
                    }
                }
                is AdResult.Failure -> {
                    AdLogger.tag("AdsProvider")
                    AdLogger.error("failed to load AD from $unit, ${request.scene}" +
                        ", elapsed=$duration")
                    // Each failed unit is reported on its own, and the loop continues with the
                    // next unit.
                    eventReporter.onLoadFailed(request.scene, unit, outcome, duration)
                }
            }
        }
        AdLogger.tag("AdsProvider")
        AdLogger.error("failed to load AD from all source, ${request.scene}")
        // Code 7 is returned once every unit has failed or been skipped.
        return AdResult.Failure(7)
    }

    override fun observeStats(): StateFlow<AdsStatus> = stateFlow

    companion object
}
