package androidx.lifecycle

import android.os.Handler

/**
 * Hands the events of a [c0_2] to its registry through a [Handler]. An event that is still
 * pending is run before the next one is posted.
 *
 * @param provider The [c0_2] whose events are dispatched.
 */
open class z0_2(
    provider: c0_2
) {
    @JvmField
    val a = e0_2(provider)
    @JvmField
    val b = Handler()
    @JvmField
    var c: a_2? = null

    fun a(event: q_2.a_2) {
        // Runs the pending event first so events reach the registry in the order they came.
        c?.run()
        c = a_2(
            a,
            event
        )
        b.postAtFrontOfQueue(c!!)
    }

    class a_2(
        @JvmField val a: e0_2,
        @JvmField val b: q_2.a_2
    ) : Runnable {
        @JvmField
        var c = false
        override fun run() {
            // The flag makes a runnable that already ran here a no-op when the handler runs it
            // later.
            if (!c) {
                a.f(b)
                c = true
            }
        }
    }
}
