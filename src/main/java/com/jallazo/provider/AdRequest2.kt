/*
 * Describes one ad request: the context and scene, a preload scene that defaults to the scene, an
 * enabled flag, a priority and free-form extras.
 */
package com.jallazo.provider

import android.content.Context
import com.jallazo.AdScene

/**
 * 广告请求配置
 */
data class AdRequest2(
    val context: Context,
    val scene: AdScene,
    val preloadScene: AdScene = scene,

    val enabled: Boolean = true,
    val priority: Int = 0,

    val extras: Map<String, Any?> = emptyMap(),
) {
    /**
     * Prints only the scene and leaves out context, priority and extras.
     */
    override fun toString(): String {
        return "AdRequest(scene=$scene)"
    }
}
