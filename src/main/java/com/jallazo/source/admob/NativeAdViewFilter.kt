/*
 * Acts as a predicate that returns true only when the given value is a NativeAdView, so null
 * yields false.
 */
package com.jallazo.source.admob

import com.google.android.gms.ads.nativead.NativeAdView

internal object NativeAdViewFilter : (Any?) -> Boolean {

    override fun invoke(view: Any?): Boolean {
        return view is NativeAdView
    }
}
