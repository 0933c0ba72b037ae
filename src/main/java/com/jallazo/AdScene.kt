/*
 * Pairs a scene name with its ad type, compared by value.
 */
package com.jallazo

data class AdScene(
    val name: String,
    val type: AdType,
)
