package com.jallazo.source.max

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError

/**
 * Base listener for Max AdView events.
 *
 * This open class implements the MaxAdViewAdListener interface, providing default (empty)
 * implementations for all ad lifecycle callbacks. All events are no-ops by default; click, display, load,
 * error and hidden events can be overridden for custom handling, expand/collapse cannot.
 */
open class BaseMaxListener : MaxAdViewAdListener {
    /**
     * Expand and collapse are final no-ops, so subclasses cannot react to them. Only the click,
     * display, load, error and hidden callbacks can be overridden.
     */
    final override fun onAdExpanded(ad: MaxAd) {}
    final override fun onAdCollapsed(ad: MaxAd) {}

    override fun onAdClicked(ad: MaxAd) {}
    override fun onAdDisplayed(ad: MaxAd) {}

    override fun onAdLoaded(ad: MaxAd) {}
    override fun onAdLoadFailed(unitId: String, error: MaxError) {}

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
    override fun onAdHidden(ad: MaxAd) {}

}
