package app.anr

import app.constants2.InstrumentReport
import app.constants2.ReportFileFilter
import app.constants2.ReportFiles
import app.crashguard.CrashGuard
import org.json.JSONArray
import java.util.concurrent.atomic.AtomicBoolean

object AnrReportSender {
    const val MODE_SEND_REPORTS = 0
    
    private val sending: AtomicBoolean = AtomicBoolean(false)

    @JvmStatic
    fun sendReports() {
        if (CrashGuard.isDisabled(AnrReportSender::class.java)) {
            return
        }
        try {
            if (com.facebook.internal.a1_2.y()) {
                return
            }
            val reportDirectory = ReportFiles.reportDirectory()
            val reportFiles = reportDirectory?.listFiles(ReportFileFilter(2))
                ?: emptyArray()
            val reports = reportFiles.map { InstrumentReport(it) }
                .filter { it.isValid() }
                .sortedWith(androidx.media3.extractor.metadata.mp4.c_2(5))
            // At most five reports go into one upload.
            val filteredReports = JSONArray().apply {
                for (i in 0 until minOf(reports.size, 5)) {
                    put(reports[i])
                }
            }
            ReportFiles.sendReports(
                "anr_reports",
                filteredReports,
                AnrUploadCallback(reports, MODE_SEND_REPORTS)
            )
        } catch (e: Throwable) {
            CrashGuard.handle(AnrReportSender::class.java, e)
        }
    }
}
