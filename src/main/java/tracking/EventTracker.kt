package tracking

import app.stats2.Stats

/** Reports a single named event without extra values. */
object EventTracker {
    @JvmStatic
    fun track(event: String) {
        // Each event is sent with an empty extra value, never null.
        Stats.getInstance().report(event, "")
    }
}
