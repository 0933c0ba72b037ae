package com.jallazo

/**
 * Reordering the constants changes their ordinal() values.
 */
enum class AdType {
    Banner,
    Interstitial,
    Native,
    Open,
    Rewarded,
}
