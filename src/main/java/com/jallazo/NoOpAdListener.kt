/*
 * Implements AdConfig with empty bodies, so every request, load, poll, show, click, dismiss and
 * paid event it receives is dropped.
 */
package com.jallazo

import com.jallazo.item.AdItem
import com.jallazo.provider.AdResult.Failure
import com.jallazo.source.max.MaxPaidImpl
import kotlin.time.Duration

internal class NoOpAdListener : AdConfig {
    /**
     * This onRequest overload takes a push sender. The one below takes a unit ID, and both ignore
     * their arguments.
     */
    override fun onRequest(scene: AdScene, pushSender: AdDelegate.PushSender) {
    }

    override fun onPollFailed(scene: AdScene, failure: Failure) {
    }

    override fun onRequest(scene: AdScene, unitId: UnitId) {
    }

    override fun onPolled(item: AdItem, scene: AdScene) {
    }

    override fun onAdDismissed(item: AdItem, scene: AdScene) {
    }

    /**
     * The loaded item and its load duration are dropped, and nothing is counted here.
     */
    override fun onLoaded(scene: AdScene, unitId: UnitId, item: AdItem, duration: Duration) {
    }

    override fun onAdFailedToShow(item: AdItem, scene: AdScene, error: String) {
    }

    override fun onAdShowed(item: AdItem, scene: AdScene) {
    }

    override fun onAdClicked(item: AdItem, scene: AdScene) {
    }

    override fun onLoadFailed(
        scene: AdScene,
        unitId: UnitId,
        failure: Failure,
        duration: Duration
    ) {
    }

    override fun onLoadStart(scene: AdScene, unitId: UnitId) {
    }

    override fun onPaid(paid: MaxPaidImpl, scene: AdScene) {
    }
}
