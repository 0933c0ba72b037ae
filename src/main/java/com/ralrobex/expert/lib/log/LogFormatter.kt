/*
 * Acts as an AdLogger.Printer that collects, for each message, a timestamp, the process-thread id
 * pair and a one-letter level.
 */
package com.ralrobex.expert.lib.log

import android.os.Process
import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import logging.AdLogger

class LogFormatter : AdLogger.Printer() {

    override fun println(level: Int, tag: String?, message: String) {
        val now = DATE_FORMAT.format(Date())
        val pid = "${Process.myPid()}-${Process.myTid()}"
        // A level that is not one of the Android Log constants falls back to 'V'; for example,
        // level 99 gives 'V'.
        val levelChar = LEVEL_CHARS[level] ?: 'V'
        TODO()
    }

    companion object {
        /**
         * Timestamp format with millisecond precision, also used by LogHandler.
         */
        val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.UK)
        val LEVEL_CHARS = mapOf(
            Log.ASSERT to 'A',
            Log.ERROR to 'E',
            Log.WARN to 'W',
            Log.INFO to 'I',
            Log.DEBUG to 'D',
            Log.VERBOSE to 'V',
        )
    }
}
