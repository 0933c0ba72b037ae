/*
 * Keeps one shared atomic flag, starting false, and a callback class that forwards each created
 * activity to r0_2.
 */
package androidx.lifecycle

import android.app.Activity
import android.os.Bundle

import java.util.concurrent.atomic.AtomicBoolean

object y_2 {
    /**
     * Being atomic, it can be read and set from any thread without a lock.
     */
    @JvmField
    val a = AtomicBoolean(false)

    /**
     * Passes every created activity on to [r0_2].
     */
    class a_2 : j_2() {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            r0_2.b(activity)
        }
    }
}
