package app.coroutine.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

object CoroutineStarter {
    fun runCoroutine(completion: Continuation<Unit>, caller: Continuation<*>) {
        try {
            runSafely { completion.intercepted() }
        } catch (e: Throwable) {
            caller.resumeWith(Result.failure(e))
            throw e
        }
    }

    @OptIn(InternalCoroutinesApi::class)
    private fun runSafely(block: () -> Continuation<Unit>) {
        val completion = block()
        completion.resumeCancellableWith(Result.success(Unit))
    }
}
