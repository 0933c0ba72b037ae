package app.coroutine.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.e3_2
import kotlinx.coroutines.f0_2
import kotlinx.coroutines.internal.w0_2

object ScopeBlockRunner {
    // Runs the block directly and completes the parent with its result; stays suspended while children are still completing.
    fun <T> runInScope(parent: w0_2<T>, scope: w0_2<T>, block: Function2<w0_2<T>, Continuation<T>, Any?>): Any? {
        val result: Any? = try {
            block(scope, parent)
        } catch (t: Throwable) {
            f0_2(false, t)
        }
        if (result === COROUTINE_SUSPENDED) return result
        val state = parent.c0(result)
        if (state === e3_2.b) return COROUTINE_SUSPENDED
        if (state is f0_2) throw state.a
        return e3_2.a(state)
    }
}
