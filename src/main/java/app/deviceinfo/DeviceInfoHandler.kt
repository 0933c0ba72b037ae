/*
 * Answers a ContextState intent by reading the device's build fields, memory, storage, display and
 * battery on the IO dispatcher, then pushing one ShowInfo state holding a head summary and a list
 * of name-value rows. Until that intent arrives the state stays Idle; any other intent is ignored.
 */
package app.deviceinfo

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.util.DisplayMetrics
import android.view.WindowManager
import app.clean.settings.SizeFormatter
import app.code.DeviceSummary
import com.ralrobex.expert.lib.mvi.MVIViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mviState.ViewState
import states.DeviceInfoEvent
import java.util.Locale

/** Reads the device's build, memory, storage, screen and battery for the device info screen. */
class DeviceInfoHandler : MVIViewModel<DeviceInfoEvent, ViewState>() {

    override fun createInitialState(): DeviceInfoEvent = DeviceInfoEvent.Idle

    override suspend fun onHandleIntent(intent: ViewState) {
        if (intent is ViewState.ContextState) {
            // The reads use system services and a sticky broadcast, so they run off the main
            // thread; the coroutine resumes here with the pair.
            val data = withContext(Dispatchers.IO) { read(intent.context) }
            onStateChanged(DeviceInfoEvent.ShowInfo(data))
        }
    }

    private fun read(context: Context): Pair<DeviceSummary, List<Pair<String, String>>> {
        val summary = DeviceSummary(Build.MODEL, Build.MANUFACTURER, Build.VERSION.RELEASE)
        val rows = ArrayList<Pair<String, String>>()
        rows.add("BRAND" to Build.BRAND)
        rows.add("DEVICE" to Build.DEVICE)
        rows.add("BOARD" to Build.BOARD)
        rows.add("HARDWARE" to Build.HARDWARE)
        rows.add("SDK_INT" to Build.VERSION.SDK_INT.toString())
        rows.add("SUPPORTED_ABIS" to Build.SUPPORTED_ABIS.joinToString())
        rows.add("CPU" to Runtime.getRuntime().availableProcessors().toString())
        val memory = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memory)
        // Infix to binds looser than +, so the value is the whole string: 3 GiB free of 8 GiB
        // shows as "3.0 GB / 8.0 GB".
        rows.add("RAM" to SizeFormatter.format(memory.availMem) + " / " + SizeFormatter.format(memory.totalMem))
        val stat = StatFs(Environment.getDataDirectory().path)
        rows.add("ROM" to SizeFormatter.format(stat.availableBytes) + " / " + SizeFormatter.format(stat.totalBytes))
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(metrics)
        rows.add("DISPLAY" to "${metrics.widthPixels} x ${metrics.heightPixels}, ${metrics.densityDpi} dpi")
        // A null receiver only returns the last sticky battery broadcast without registering; if
        // there is none, all battery rows are left out.
        context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))?.let { battery ->
            val level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
            // Level 45 of scale 50 gives 90%; a missing level (-1) or a zero scale skips the row
            // and the division.
            if (level >= 0 && scale > 0) rows.add("BATTERY" to "${level * 100 / scale}%")
            // The extra is in tenths of a degree, so 315 shows as 31.5 °C; the root locale keeps
            // the dot as separator.
            rows.add("TEMPERATURE" to String.format(Locale.ROOT, "%.1f °C", battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f))
            rows.add("VOLTAGE" to "${battery.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)} mV")
        }
        return summary to rows
    }
}
