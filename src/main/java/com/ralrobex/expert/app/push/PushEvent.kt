package com.ralrobex.expert.app.push

/** What may trigger a push. */
enum class PushEvent {
    /**
     * The only trigger; processPending does not look at which event it gets.
     */
    AD_CLICK
}
