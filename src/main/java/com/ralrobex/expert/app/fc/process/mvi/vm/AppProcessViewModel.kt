package com.ralrobex.expert.app.fc.process.mvi.vm

import android.content.pm.ApplicationInfo
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.lib.mvi.MVIViewModel
import com.ralrobex.expert.lib.utils.AppContext
import com.ralrobex.expert.lib.utils.AppListManager
import kotlinx.coroutines.delay
import logging.AdLogger
import processentity.AppEntry
import processintent.ProcessIntent
import processrepository.AppProcessRepository
import processstate.ProcessState

class AppProcessViewModel : MVIViewModel<ProcessIntent, ProcessState>() {

    // Lazily created repository
    private val stateHolder2 by lazy { AppProcessRepository() }

    override fun createInitialState(): ProcessState {
        return ProcessState.Loading()
    }

    override suspend fun onDispatchIntent(intent: ProcessIntent) {
        when (intent) {
            is ProcessIntent.Load -> loadApps()
            is ProcessIntent.Toggle -> enableFilterMode(intent.pair)
            is ProcessIntent.Dismiss -> Unit
            is ProcessIntent.Select -> onItemSelect(intent.packageName)
        }
    }

    private suspend fun loadApps() {
        onStateChanged(ProcessState.Loading())

        // Get installed packages
        val packageList = stateHolder2.javaClass.let {
            AppContext.get()
                .packageManager
                .getInstalledPackages(0)
        }

        val installedApps = AppListManager.getInstance().apps

        // Pair each AppInfo with its PackageInfo
        val appEntries: List<AppEntry> = installedApps.mapNotNull { appInfo ->
            val packageInfo = packageList.find { it.packageName == appInfo.packageName }

            if (packageInfo == null) {
                AdLogger.tag(StringDecoder.decode("", ""))
                AdLogger.error(StringDecoder.decode("", "") + appInfo.packageName)
                null
            } else {
                AppEntry(name = appInfo.name, icon = appInfo.icon, packageName = packageInfo.packageName).apply {
                    // True when the app is not in the stopped state
                    isUserApp = (packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_STOPPED) == 0
                }
            }
        }

        // Keep only entries that are not stopped
        val userApps = appEntries.filter { it.isUserApp }.toMutableList()

        // Debug log the counts and each entry
        AdLogger.tag(StringDecoder.decode("", ""))
        AdLogger.debug(StringDecoder.decode("", "") + packageList.size + " " + userApps.size)
        userApps.forEach {
            AdLogger.tag(StringDecoder.decode("", ""))
            AdLogger.debug(it.packageName + StringDecoder.decode("", "") + it.name)
        }

        userApps.sortWith(compareBy { it.name })

        delay(200)

        // Emit final state
        if (userApps.isEmpty()) {
            onStateChanged(ProcessState.Empty())
        } else {
            onStateChanged(ProcessState.Loaded(userApps))
        }
    }

    private fun enableFilterMode(pair: Pair<Boolean, AppEntry>) {
        val packageName = stateHolder2.javaClass.let {
            runCatching {
                val packageInfo = AppContext.context.packageManager.getPackageInfo(pair.second.packageName, 0)
                pair.second.apply { isUserApp = (packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_STOPPED) == 0 }
            }.getOrNull()
        }

        if (packageName == null) {
            AdLogger.tag(StringDecoder.decode("", ""))
            AdLogger.debug(StringDecoder.decode("", "") + pair.second.name + StringDecoder.decode("", ""))
        } else {
            AdLogger.tag(StringDecoder.decode("", ""))
            AdLogger.debug(StringDecoder.decode("", "") + pair.second.name + StringDecoder.decode("", "") + pair.second.isUserApp)
        }

        val state = if (packageName == null) ProcessState.Error(pair.second.packageName) else ProcessState.Resolved(Pair(pair.first, packageName))

        onStateChanged(state)
    }

    private fun onItemSelect(it: String) {
        val state = ProcessState.Error(it)
        onStateChanged(state)
    }
}
