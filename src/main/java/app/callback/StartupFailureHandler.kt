package app.callback

import kotlin.jvm.internal.Lambda

internal class StartupFailureHandler: Lambda<Unit>(0), (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throw NullPointerException()
    }
}
