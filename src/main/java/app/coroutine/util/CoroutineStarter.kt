package app.coroutine.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.m_2

object CoroutineStarter {
    fun runCoroutine(completion: Continuation<Unit>, caller: Continuation<*>) {
        try {
            runSafely { completion.intercepted() }
        } catch (e: Throwable) {
            caller.resumeWith(Result.failure(e))
            throw e
        }
    }

    private fun runSafely(block: () -> Continuation<Unit>) {
        val completion = block()
        m_2.a(Unit, completion, null)
    }
}
