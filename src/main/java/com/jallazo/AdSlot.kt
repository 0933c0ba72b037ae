package com.jallazo

import com.jallazo.provider.AdRequest2

/**
 * Groups one slot's provider, unit, policy and listener; provider and unitId may be null.
 */
class AdSlot(
    val provider: AdRequest2?,
    val unitId: UnitId?,
    val delegate: AdDelegate,
    val listener: AdConfig,
)
