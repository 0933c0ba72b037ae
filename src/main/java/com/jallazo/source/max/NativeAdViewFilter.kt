/*
 * A predicate that is true only for MaxNativeAdView instances and false for null.
 */
package com.jallazo.source.max

import com.applovin.mediation.nativeAds.MaxNativeAdView

internal object NativeAdViewFilter : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean {
        return value is MaxNativeAdView
    }
}
