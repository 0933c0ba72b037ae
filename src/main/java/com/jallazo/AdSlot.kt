package com.jallazo

import com.jallazo.provider.AdRequest2

/**
 * Groups one slot's provider, unit, policy and listener.
 */
class AdSlot(
    val provider: AdRequest2,
    val unitId: UnitId,
    val delegate: AdDelegate,
    val listener: AdConfig,
)
