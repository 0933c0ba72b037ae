package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import app.constants2.InstrumentReport
import app.constants2.ReportFiles
import app.crashguard.CrashGuard
import org.json.JSONArray
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

object AnrDetector {
    private val appUid: Int = Process.myUid()
    private val executor: ScheduledExecutorService = 
        Executors.newSingleThreadScheduledExecutor()
    
    private var lastStackTrace: String? = ""

    /** Looks for an ANR of this app every half second on the detector's own thread. */
    @JvmStatic
    fun start(manager: ActivityManager?) {
        executor.scheduleWithFixedDelay({ reportAnrIfPresent(manager) }, 0, 500, TimeUnit.MILLISECONDS)
    }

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
