package androidx.lifecycle

import kotlin.coroutines.k_2
import kotlinx.coroutines.h3_2
import kotlinx.coroutines.q0_2

/**
 * Removes [g] from [f] when invoked. If [e] needs to dispatch, the removal is posted to it
 * instead of running right away.
 */
internal class y1_2(
    e: h3_2,
    @JvmField val f: q_2,
    @JvmField val g: `WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1`
) : Function1<Throwable?, Unit> {
    @JvmField
    val e: q0_2 = e

    override operator fun invoke(cause: Throwable?) {
        // The cause is never read, so g is removed from f whether or not the job failed.
        if (e.R0(k_2.a)) e.P0(k_2.a) { f.c(g) } else f.c(g)
    }
}
