package com.jallazo.provider

import com.jallazo.item.AdItem2

/**
 * Set on a polled AdItem2 so the next ad (newRequest) is preloaded once that item is done.
 */
internal class AutoLoadCallback(
    val oldRequest: AdRequest2,
    val provider: AdsProvider,
    val newRequest: AdRequest2,
) : AdItem2.Callback
