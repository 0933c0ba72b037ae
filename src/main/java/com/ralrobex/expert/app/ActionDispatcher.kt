package com.ralrobex.expert.app

/**
 * Callbacks handed to the ad and analytics wrappers; [kind] tells which.
 * 6, 7: an insert ad shown over a screen has closed; the screen goes on by itself.
 */
class ActionDispatcher(val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            6, 7 -> Unit
        }
    }
}
