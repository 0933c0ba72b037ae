/*
 * Logs to Logcat through one shared Printer: the companion object is a LogSink, and instance,
 * sink, logSink and logger all point at it. Each level method prints with the printer's current
 * tag and appends a throwable's stack trace on a new line. The lambda overloads of d and warn
 * first change that tag, and the new tag stays for later calls, so a caller changing it affects
 * every other caller.
 */
package logging

import android.util.Log

/**
 * The app's logger: one shared printer with a current tag, reached as AdLogger (its companion), and as
 * AdLogger.instance, sink, logSink and logger.
 */
class AdLogger {

    open class Printer {
        /**
         * Starts as TAG and is changed by setTag, tag and the lambda overloads.
         */
        var currentTag: String = TAG

        open fun println(level: Int, tag: String?, message: String) {
            // A null or empty tag falls back to TAG.
            Log.println(level, if (tag.isNullOrEmpty()) TAG else tag, message)
        }

        fun setTag(tag: String?) {
            // Null resets to TAG; an empty string is kept here, but println maps it back to TAG
            // when printing.
            currentTag = tag ?: TAG
        }

        fun tag(tag: String?) = setTag(tag)

        /**
         * With a throwable, the message and Log.getStackTraceString are joined by a newline;
         * warn(t), error(t) and wtf(t) pass an empty message, so their output starts with that
         * newline.
         */
        private fun print(level: Int, message: String, t: Throwable? = null) =
            println(level, currentTag, if (t == null) message else message + '\n' + Log.getStackTraceString(t))

        fun verbose(message: String) = print(Log.VERBOSE, message)

        fun verbose(t: Throwable, message: String) = print(Log.VERBOSE, message, t)

        fun debug(message: String) = print(Log.DEBUG, message)

        fun debug(t: Throwable, message: String) = print(Log.DEBUG, message, t)

        fun d(message: String) = debug(message)

        /**
         * The tag is set before the lambda is called, and the lambda is always evaluated, since
         * nothing checks the log level first.
         */
        fun d(tag: String?, message: () -> String) {
            setTag(tag)
            debug(message())
        }

        fun log(message: String) = debug(message)

        fun appendLog(message: String) = debug(message)

        fun info(message: String) = print(Log.INFO, message)

        fun info(t: Throwable, message: String) = print(Log.INFO, message, t)

        fun i(message: String) = info(message)

        fun warn(message: String) = print(Log.WARN, message)

        fun warn(t: Throwable) = print(Log.WARN, "", t)

        fun warn(tag: String?, message: () -> String) {
            setTag(tag)
            warn(message())
        }

        fun warn(t: Throwable, message: String) = print(Log.WARN, message, t)

        fun error(message: String) = print(Log.ERROR, message)

        fun error(t: Throwable) = print(Log.ERROR, "", t)

        fun error(t: Throwable, message: String) = print(Log.ERROR, message, t)

        fun e(message: String) = error(message)

        fun exception(t: Throwable, message: String) = error(t, message)

        fun wtf(message: String) = print(Log.ASSERT, message)

        fun wtf(t: Throwable) = print(Log.ASSERT, "", t)

        fun wtf(t: Throwable, message: String) = print(Log.ASSERT, message, t)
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
