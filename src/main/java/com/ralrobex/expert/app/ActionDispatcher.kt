package com.ralrobex.expert.app

import attribution.AttributionUtils

/**
 * Callbacks handed to the ad and analytics wrappers; [kind] tells which.
 * 6, 7: an insert ad shown over a screen has closed; the screen goes on by itself.
 * 8: the attribution SDK reported the install's network name; it is stored where the reports and
 * the ad policy read it.
 */
class ActionDispatcher(val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // Other kinds do nothing.
        when (kind) {
            6, 7 -> Unit
            // A null or non-String argument throws here.
            8 -> AttributionUtils.setAttribution(arg as String)
        }
    }
}
