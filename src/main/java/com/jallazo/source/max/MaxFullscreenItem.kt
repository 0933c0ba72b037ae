/*
 * Stores a loaded MAX ad for fullscreen formats and collects providers, which the subclasses pass
 * to their listeners when showing. Lifecycle callbacks are fixed no-ops, and the network name and
 * unit id are read straight from the ad.
 */
package com.jallazo.source.max

import androidx.lifecycle.LifecycleOwner
import com.jallazo.item.FullscreenAdItem
import com.jallazo.provider.AdProvider
import com.applovin.mediation.MaxAd
import java.util.ArrayList

/**
 * Base fullscreen item that holds the loaded ad and the providers added to it.
 */
abstract class MaxFullscreenItem(protected val ad: MaxAd) : FullscreenAdItem {
    /**
     * Kept in insertion order, with no duplicate check: adding the same provider twice stores it
     * twice.
     */
    protected val providers = ArrayList<AdProvider>()
    final override fun onCreate(owner: LifecycleOwner) {}
    final override fun onResume(owner: LifecycleOwner) {}

    final override fun onPause(owner: LifecycleOwner) {}
    final override fun onStart(owner: LifecycleOwner) {}
    final override fun onStop(owner: LifecycleOwner) {}

    final override fun destroy(owner: LifecycleOwner) {
        super<FullscreenAdItem>.destroy(owner)
    }

    /**
     * Returns this item so additions can be chained.
     */
    final override fun addProvider(provider: AdProvider): FullscreenAdItem {
        providers.add(provider)
        return this
    }
    final override fun getNetworkName(): String = ad.networkName
    final override fun getAdUnitId(): String = ad.adUnitId
}
