package bitmap.blur

import kotlin.time.Duration
import kotlin.time.TimeSource

/**
 * Measures the time since it was made.
 */
class StartTimer {
    /**
     * A monotonic mark, so changes to the wall clock do not skew the elapsed time.
     */
    private val start = TimeSource.Monotonic.markNow()

    fun elapsed(): Duration = start.elapsedNow()
}
