package com.ralrobex.expert.app.fc.process.mvi.vm

import android.content.pm.ApplicationInfo
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.lib.mvi.MVIViewModel
import com.ralrobex.expert.lib.utils.AppContext
import com.ralrobex.expert.lib.utils.AppListManager
import kotlinx.coroutines.delay
import logging.AdLogger
import com.ralrobex.expert.app.fc.process.mvi.intent.ProcessIntent
import com.ralrobex.expert.app.fc.process.mvi.model.ProcessItem
import com.ralrobex.expert.app.fc.process.mvi.state.ProcessState

class AppProcessViewModel : MVIViewModel<ProcessState, ProcessIntent>() {

    override fun createInitialState(): ProcessState {
        return ProcessState.Loading()
    }

    override suspend fun onHandleIntent(intent: ProcessIntent) {
        when (intent) {
            is ProcessIntent.Load -> loadApps()
            is ProcessIntent.ItemChanged -> enableFilterMode(intent.pair)
            is ProcessIntent.Refresh -> Unit
            is ProcessIntent.RemovePackage -> onItemSelect(intent.packageName)
        }
    }

    private suspend fun loadApps() {
        onStateChanged(ProcessState.Loading())

        // Get installed packages
        val packageList = AppContext.get()
                .packageManager
                .getInstalledPackages(0)

        val installedApps = AppListManager.getInstance().apps

        // Pair each AppInfo with its PackageInfo
        val appEntries: List<ProcessItem> = installedApps.mapNotNull { appInfo ->
            val packageInfo = packageList.find { it.packageName == appInfo.packageName }

            if (packageInfo == null) {
                AdLogger.tag(StringDecoder.decode("", ""))
                AdLogger.error(StringDecoder.decode("", "") + appInfo.packageName)
                null
            } else {
                ProcessItem(name = appInfo.label, icon = appInfo.icon, packageName = packageInfo.packageName).apply {
                    // True when the app is not in the stopped state
                    selected = (packageInfo.applicationInfo!!.flags and ApplicationInfo.FLAG_STOPPED) == 0
                }
            }
        }

        // Keep only entries that are not stopped
        val userApps = appEntries.filter { it.selected }.toMutableList()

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
            onStateChanged(ProcessState.Error())
        } else {
            onStateChanged(ProcessState.Loaded(userApps))
        }
    }

    private fun enableFilterMode(pair: Pair<Int, ProcessItem>) {
        val packageName = run {
            runCatching {
                val packageInfo = AppContext.context.packageManager.getPackageInfo(pair.second.packageName, 0)
                pair.second.apply { selected = (packageInfo.applicationInfo!!.flags and ApplicationInfo.FLAG_STOPPED) == 0 }
            }.getOrNull()
        }

        if (packageName == null) {
            AdLogger.tag(StringDecoder.decode("", ""))
            AdLogger.debug(StringDecoder.decode("", "") + pair.second.name + StringDecoder.decode("", ""))
        } else {
            AdLogger.tag(StringDecoder.decode("", ""))
            AdLogger.debug(StringDecoder.decode("", "") + pair.second.name + StringDecoder.decode("", "") + pair.second.selected)
        }

        val state = if (packageName == null) ProcessState.ItemRemoved(pair.second.packageName) else ProcessState.ItemChanged(Pair(pair.first, packageName))

        onStateChanged(state)
    }

    private fun onItemSelect(it: String) {
        val state = ProcessState.ItemRemoved(it)
        onStateChanged(state)
    }
}
