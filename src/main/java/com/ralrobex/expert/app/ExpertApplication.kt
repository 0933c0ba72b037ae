/*
 * Runs once per process before any screen. It sets up the app context, activity tracking, the app
 * list receiver, the ad layer, the engine's unique id and statistics. It then wires push sending
 * and package-change broadcasts and schedules the periodic notification worker. The worker is
 * enqueued as unique work by class name with KEEP, so a later process start leaves an existing
 * schedule untouched rather than restarting its 15-minute wait.
 */
package com.ralrobex.expert.app

import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.qihoo.cleandroid.sdk.PritaNia
import com.ralrobex.expert.app.ads.AdInit
import com.ralrobex.expert.app.push.AdClickPush
import com.ralrobex.expert.app.push.PackageChangeReceiver
import com.ralrobex.expert.app.push.PushManager
import com.ralrobex.expert.app.task.workers.ReplaceForegroundServiceWorker
import com.ralrobex.expert.app.tool.StatisticsScheduler
import com.ralrobex.expert.lib.utils.ActivityMonitor
import com.ralrobex.expert.lib.utils.AppContext
import com.ralrobex.expert.lib.utils.AppListManager
import com.ralrobex.expert.lib.utils.DeviceIdHelper
import java.util.concurrent.TimeUnit

/**
 * The app's process start: sets up what the screens expect to be there.
 */
class ExpertApplication : Application(), Configuration.Provider {
    override fun onCreate() {
        super.onCreate()
        // Runs first so that code reaching the app through AppContext.get(), such as the ad
        // policy's network check, finds it set.
        AppContext.init(this)
        ActivityMonitor.register(this)
        AppListManager.getInstance().registerReceiver()
        AdInit.init(this)
        PritaNia.setUniqueId(DeviceIdHelper.getDeviceId())
        StatisticsScheduler.start()
        // Pushes: an ad click, an app installed or removed (the receiver hands on the push keyword)
        AdClickPush.sender = PushManager
        val packageFilter = IntentFilter(Intent.ACTION_PACKAGE_ADDED)
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        packageFilter.addAction(Intent.ACTION_PACKAGE_REPLACED)
        // Package broadcasts carry a package: URI, so without this data scheme the filter would
        // match none of them.
        packageFilter.addDataScheme("package")
        // Registered as exported so the system's package broadcasts reach it; each value the
        // receiver passes on goes to ValueSupplier with kind 13 and is invoked at once.
        ContextCompat.registerReceiver(this, PackageChangeReceiver { ValueSupplier(it, 13).invoke() }, packageFilter, ContextCompat.RECEIVER_EXPORTED)
        // The resident notification is posted at start (ServiceController); the worker posts it again every 15 minutes
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            ReplaceForegroundServiceWorker::class.java.name, ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(ReplaceForegroundServiceWorker::class.java, 15, TimeUnit.MINUTES).setInitialDelay(15, TimeUnit.MINUTES).build()
        )
    }

    /**
     * An empty builder gives WorkManager its default settings; it reads this configuration when it
     * starts up on demand.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()
}
