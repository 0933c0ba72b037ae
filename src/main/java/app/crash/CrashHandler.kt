package app.crash

import app.anr.AnrUploadCallback
import app.constants2.InstrumentReport
import app.constants2.ReportFileFilter
import app.constants2.ReportFiles
import logging.AdLogger
import java.lang.Thread.UncaughtExceptionHandler
import kotlin.math.min
import org.json.JSONArray

class CrashHandler(val previousHandler: UncaughtExceptionHandler?) : UncaughtExceptionHandler {

    companion object {
        var instance: CrashHandler? = null
        val tag = CrashHandler::class.java.canonicalName

        fun uploadCrashReports() {
            val files = ReportFiles.reportDirectory()?.listFiles(ReportFileFilter(0)) ?: emptyArray()
            val reports = files.map{ InstrumentReport(it) }
            val sortedReports = reports.filter{ it.isValid() }.sortedWith(compareByDescending { it.timestamp() })
            val topReports = JSONArray().apply {
                repeat(min(sortedReports.size, 5)) { i -> put(sortedReports[i]) }
            }
            ReportFiles.sendReports("crash_reports", topReports, AnrUploadCallback(sortedReports, 1))
        }
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        var throwable: Throwable? = e
        var previous: Throwable? = null
        var running = false
        // Walk the cause chain looking for a frame that should be reported
        loop@ while (throwable != null && throwable !== previous) {
            for (ste in throwable.stackTrace) {
                if (ReportFiles.isReportableFrame(ste)) {
                    running = true
                    break@loop
                }
            }
            previous = throwable
            throwable = throwable.cause
        }
        if (running) {
            AdLogger.exception(e, tag)
            InstrumentReport(e, InstrumentReport.Type.CrashReport).save()
        }
        previousHandler?.uncaughtException(t, e)
    }
}
