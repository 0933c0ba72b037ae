package app.crash

import app.anr.AnrUploadCallback
import app.constants2.CrashFileFilter
import app.constants2.CrashFiles
import app.constants2.CrashLog
import app.constants2.CrashReport
import com.facebook.internal.a1_2
import java.lang.Thread.UncaughtExceptionHandler
import kotlin.math.min
import org.json.JSONArray

class CrashHandler(val previousHandler: UncaughtExceptionHandler?) : UncaughtExceptionHandler {

    companion object {
        var instance: CrashHandler? = null
        val tag = CrashHandler::class.java.canonicalName

        fun uploadCrashReports() {
            if (a1_2.y()) return
            val files = CrashFiles.dir()?.listFiles(CrashFileFilter(0)) ?: emptyArray()
            val reports = files.map{ CrashReport(it) }
            val sortedReports = reports.filter{ it.isValid() }.sortedWith(compareByDescending { it.timestamp() })
            val topReports = JSONArray().apply {
                repeat(min(sortedReports.size, 5)) { i -> put(sortedReports[i]) }
            }
            CrashFiles.store("crash_reports", topReports, AnrUploadCallback(sortedReports, 1))
        }
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        var throwable: Throwable? = e
        var previous: Throwable? = null
        var running = false
        // Walk the cause chain looking for a frame that should be reported
        loop@ while (throwable != null && throwable !== previous) {
            for (ste in throwable.stackTrace) {
                if (CrashFiles.isReportableFrame(ste)) {
                    running = true
                    break@loop
                }
            }
            previous = throwable
            throwable = throwable.cause
        }
        if (running) {
            CrashLog.record(e)
            CrashReport(e, CrashReport.Type.CrashReport).save()
        }
        previousHandler?.uncaughtException(t, e)
    }
}
