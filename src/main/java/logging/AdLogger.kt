package logging

import android.util.Log

/**
 * The app's logger: one shared printer with a current tag, reached as AdLogger (its companion), and as
 * AdLogger.instance, sink, logSink and logger.
 */
class AdLogger {

    open class Printer {
        var currentTag: String = TAG

        open fun println(level: Int, tag: String?, message: String) {
            Log.println(level, if (tag.isNullOrEmpty()) TAG else tag, message)
        }

        fun setTag(tag: String?) {
            currentTag = tag ?: TAG
        }

        fun tag(tag: String?) = setTag(tag)

        fun verbose(message: String) = println(Log.VERBOSE, currentTag, message)

        fun debug(message: String) = println(Log.DEBUG, currentTag, message)

        fun d(message: String) = debug(message)

        fun log(message: String) = debug(message)

        fun appendLog(message: String) = debug(message)

        fun info(message: String) = println(Log.INFO, currentTag, message)

        fun i(message: String) = info(message)

        fun warn(message: String) = println(Log.WARN, currentTag, message)

        fun error(message: String) = println(Log.ERROR, currentTag, message)

        fun error(t: Throwable) = println(Log.ERROR, currentTag, Log.getStackTraceString(t))

        fun e(message: String) = error(message)

        fun exception(t: Throwable, message: String) = println(Log.ERROR, currentTag, message + '\n' + Log.getStackTraceString(t))

        fun wtf(message: String) = println(Log.ASSERT, currentTag, message)
    }

    open class LogSink : Printer()

    companion object : LogSink() {
        const val TAG = "AdLogger"

        @JvmField
        val instance: Printer = this

        @JvmField
        val sink: LogSink = this

        @JvmField
        val logSink: LogSink = this

        @JvmField
        val logger: LogSink = this
    }
}
