package notifier

import com.ralrobex.expert.app.push.PushEvent

/** Takes an event that may lead to a push. */
interface PushSender {
    /**
     * Called once per event and returns nothing, so any push happens inside the implementation.
     */
    fun send(event: PushEvent)
}
