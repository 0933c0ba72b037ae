package app.anr

import app.constants2.InstrumentReport
import app.constants2.ReportFiles
import app.crashguard.CrashGuard
import com.facebook.i0_2
import com.facebook.n0_2
import org.json.JSONException

class AnrUploadCallback(
    private val reports: List<InstrumentReport>,
    private val mode: Int
) : i0_2.b_2 {
    override fun a(processedResponse: n0_2) {
        when (mode) {
            AnrReportSender.MODE_SEND_REPORTS -> {
                if (CrashGuard.isDisabled(AnrReportSender::class.java)) {
                    return
                }
                try {
                    if (processedResponse.c == null && processedResponse.d != null && processedResponse.d.getBoolean("success")) {
                        // Delete the reports if succeed to send.
                        for (report in reports) {
                            ReportFiles.deleteReport(report.filename)
                        }
                    }
                } catch (e: JSONException) {
                    // Ignore responses that cannot be parsed.
                } catch (e: Throwable) {
                    CrashGuard.handle(AnrReportSender::class.java, e)
                }
            }
            else -> {
                try {
                    if (processedResponse.c == null && processedResponse.d != null && processedResponse.d.getBoolean("success")) {
                        // Delete the reports if succeed to send.
                        for (report in reports) {
                            ReportFiles.deleteReport(report.filename)
                        }
                    }
                } catch (e: JSONException) {
                    // No-op
                }
            }
        }
    }
}
