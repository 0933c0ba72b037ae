package app.crashguard

import logging.AdLogger
import java.util.Collections

/** Turns a reporter off once it has thrown, so a faulty reporter is not run again. */
object CrashGuard {
    private val crashing: MutableSet<Any> = Collections.synchronizedSet(HashSet())

    @JvmStatic
    fun isDisabled(owner: Any): Boolean = crashing.contains(owner)

    @JvmStatic
    fun handle(owner: Any, e: Throwable) {
        crashing.add(owner)
        AdLogger.exception(e, owner.toString())
    }
}
