package app.anr

import app.constants2.InstrumentReport
import app.constants2.ReportFiles
import app.crashguard.CrashGuard
import org.json.JSONException
import org.json.JSONObject

class AnrUploadCallback(
    private val reports: List<InstrumentReport>,
    private val mode: Int
) : ReportFiles.Callback {
    override fun onCompleted(error: Throwable?, response: JSONObject?) {
        when (mode) {
            AnrReportSender.MODE_SEND_REPORTS -> {
                if (CrashGuard.isDisabled(AnrReportSender::class.java)) {
                    return
                }
                try {
                    if (error == null && response != null && response.getBoolean("success")) {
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
                    if (error == null && response != null && response.getBoolean("success")) {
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
