package app.constants2

import com.ralrobex.expert.lib.utils.AppContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * Where ANR and crash reports are kept, and their delivery: a batch is recorded in the outbox
 * directory on this device (nothing goes online), then the callback hears it was delivered.
 */
object ReportFiles {
    /** Frames of these packages are the app's own code. */
    private val APP_PACKAGES = arrayOf("app.", "com.ralrobex.")

    fun interface Callback {
        fun onCompleted(error: Throwable?, response: JSONObject?)
    }

    /** The app's report directory (cache/instrument), or null before the app context is set. */
    @JvmStatic
    fun reportDirectory(): File? {
        val context = AppContext.get() ?: return null
        val directory = File(context.cacheDir, "instrument")
        return if (directory.isDirectory || directory.mkdirs()) directory else null
    }

    /** Where delivered batches are recorded, one JSON file a batch. */
    @JvmStatic
    fun outboxDirectory(): File? {
        val directory = File(reportDirectory() ?: return null, "outbox")
        return if (directory.isDirectory || directory.mkdirs()) directory else null
    }

    @JvmStatic
    fun isReportableFrame(frame: StackTraceElement): Boolean =
        APP_PACKAGES.any { frame.className.startsWith(it) }

    /** Whether the thread is running the app's own code. */
    @JvmStatic
    fun isSdkThread(thread: Thread): Boolean = thread.stackTrace.any { isReportableFrame(it) }

    @JvmStatic
    fun sendReports(name: String, reports: JSONArray, callback: Callback) {
        val outbox = outboxDirectory()
        if (outbox == null) {
            callback.onCompleted(IllegalStateException("no report directory"), null)
            return
        }
        val batch = JSONObject().put(name, reports)
        File(outbox, name + "_" + System.currentTimeMillis() + ".json").writeText(batch.toString())
        callback.onCompleted(null, JSONObject().put("success", true))
    }

    @JvmStatic
    fun deleteReport(filename: String?) {
        val directory = reportDirectory() ?: return
        if (filename != null) File(directory, filename).delete()
    }
}
