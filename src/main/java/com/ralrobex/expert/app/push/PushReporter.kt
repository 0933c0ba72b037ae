package com.ralrobex.expert.app.push

import app.stats2.Stats

/** Reports that a screen was opened from a push: the push id, its scene and the extra the push carried. */
object PushReporter {
    @JvmStatic
    fun report(type: String, pushId: String, scene: String, extra: String) {
        // The values are passed through unchanged and in this order.
        Stats.getInstance().reportWithValues(type, pushId, scene, extra)
    }
}
