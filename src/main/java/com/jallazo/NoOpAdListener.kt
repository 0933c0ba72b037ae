package com.jallazo

import com.jallazo.item.AdItem
import com.jallazo.provider.AdResult.Failure
import com.jallazo.source.max.MaxPaidImpl

/**
 * Listener whose every callback does nothing, for slots needing a listener but reporting no
 * events.
 */
internal class NoOpAdListener : AdConfig {
    /**
     * Empty bodies make each event a no-op, so calling any callback has no effect.
     */
    override fun onSceneAttempt(scene: AdScene, pushSender: AdDelegate.PushSender?) {
    }

    override fun onSceneEvent(scene: AdScene?, event: Failure<*>?) {
    }

    override fun onLoadStarted(event: AdLoadEvent?, scene: AdScene) {
    }

    override fun onItemLoaded(item: AdItem, scene: AdScene?) {
    }

    override fun onItemClosed(item: AdItem, scene: AdScene) {
    }

    override fun onItemRewarded(scene: AdScene, unitId: UnitId, item: AdItem, amount: Long) {
    }

    override fun onItemError(item: AdItem, scene: AdScene, message: String) {
    }

    override fun onItemShown(item: AdItem, scene: AdScene) {
    }

    override fun onItemClicked(item: AdItem, scene: AdScene) {
    }

    override fun onUnitLoadFailed(
        scene: AdScene,
        unitId: UnitId,
        error: Failure<*>,
        elapsedTime: Long
    ) {
    }

    override fun onUnitLoaded(scene: AdScene, unitId: UnitId) {
    }

    override fun onPaidRevenue(impl: MaxPaidImpl?, scene: AdScene) {
    }
}
