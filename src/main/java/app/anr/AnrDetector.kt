package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import app.constants2.InstrumentReport
import app.constants2.ReportFiles
import app.crashguard.CrashGuard
import com.applovin.impl.sdk.y_2
import org.json.JSONArray
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object AnrDetector {
    private val appUid: Int = Process.myUid()
    private val reportCache: y_2 = y_2(16)
    private val executor: ScheduledExecutorService = 
        Executors.newSingleThreadScheduledExecutor()
    
    private var lastStackTrace: String? = ""

    @JvmStatic
    fun reportAnrIfPresent(manager: ActivityManager?) {
        if (CrashGuard.isDisabled(AnrDetector::class.java)) {
            return
        }
        try {
            val processes = manager!!.processesInErrorState ?: return
            for (process in processes) {
                if (process.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                    continue
                }
                if (process.uid != appUid) {
                    continue
                }

                val mainThread = Looper.getMainLooper().thread

                val stackTrace = JSONArray().apply {
                    mainThread.stackTrace.forEach { put(it.toString()) }
                }.toString()
                // Report each distinct main-thread trace only once.
                if (stackTrace == lastStackTrace) {
                    continue
                }
                if (!ReportFiles.isSdkThread(mainThread)) {
                    continue
                }
                lastStackTrace = stackTrace

                val condition = process.shortMsg
                val report = InstrumentReport(condition, stackTrace)
                report.save()
            }
        } catch (e: Throwable) {
            CrashGuard.handle(AnrDetector::class.java, e)
        }
    }
}
