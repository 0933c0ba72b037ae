package com.ralrobex.expert.app.fc.uninstallapp

import android.app.usage.StorageStatsManager
import android.app.usage.UsageStatsManager
import android.content.pm.PackageManager
import android.os.Build
import android.os.storage.StorageManager
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.lib.utils.AppContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import logging.AdLogger
import java.io.File
import java.util.Calendar
import java.util.UUID

/** Handles a newly added package: finds it, reads its size and last use time, then updates the list. */
internal class OnPackageAddSuspend(
    private val viewModel: UninstallViewModel,
    private val packageName: String,
) {
    suspend fun run() {
        val entry = com.ralrobex.expert.lib.utils.AppListManager.getInstance().findByPackage(packageName)
        val apps = entry?.let { listOf(UninstallApp(it.label, it.packageName, it.icon)) } ?: emptyList()
        if (apps.isEmpty()) {
            AdLogger.log(StringBuilder().append(StringDecoder.decode("", "")).append(StringDecoder.decode("", "")).append(packageName).append(StringDecoder.decode("", "")).toString())
            return
        }
        val hasPermission = UsagePermissionChecker.isUsageAccessGranted()
        readInfoSuspend(apps, hasPermission)
        val current = viewModel.uiState.first { it.isBusy }
        val items = (current as? UninstallState2.Loaded)?.let { state ->
            apps + state.items.toMutableList()
        } ?: emptyList()
        viewModel.updateList(items)
    }
}

/** Reads each app's storage size and, with usage access, its last use time. */
internal suspend fun readInfoSuspend(apps: List<UninstallApp>, hasPermission: Boolean) {
    coroutineScope {
        val storageJob = async(Dispatchers.Default) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                val pm = AppContext.get().packageManager
                val allPackages = try {
                    pm.getInstalledApplications(PackageManager.GET_META_DATA)
                } catch (_: Throwable) {
                    emptyList()
                }
                for (app in apps) {
                    val found = allPackages.firstOrNull { packageInfo ->
                        packageInfo.packageName == app.label
                    }
                    app.dataSize = found?.let {
                        try {
                            File(it.sourceDir).length()
                        } catch (_: Throwable) {
                            0L
                        }
                    } ?: 0L
                }
            } else if (hasPermission) {
                val ssm = AppContext.get().getSystemService(StringDecoder.decode("", "")) as StorageStatsManager
                val sm = AppContext.get().getSystemService(StringDecoder.decode("", "")) as StorageManager
                val volumes = sm.getStorageVolumes()
                for (app in apps) {
                    var totalSize = 0L
                    for (volume in volumes) {
                        val size = try {
                            val user = android.os.Process.myUserHandle()
                            val isAtLeastS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                            val uuidString = volume.getUuid()
                            val fsUuid = uuidString?.let { UUID.fromString(it) } ?: StorageManager.UUID_DEFAULT
                            val storageStats = ssm.queryStatsForPackage(fsUuid, app.label, user)
                            val appBytes = storageStats.getAppBytes()
                            val cacheBytes = storageStats.getCacheBytes()
                            val dataBytes = storageStats.getDataBytes()
                            if (isAtLeastS) {
                                appBytes + cacheBytes + dataBytes + storageStats.getExternalCacheBytes()
                            } else {
                                appBytes + cacheBytes + dataBytes
                            }
                        } catch (_: Throwable) {
                            0L
                        }
                        totalSize += size
                    }
                    app.dataSize = totalSize
                }
            }
        }
        if (hasPermission) {
            val usageJob = async(Dispatchers.Default) {
                val usm = AppContext.get().getSystemService(StringDecoder.decode("", "")) as UsageStatsManager
                val currentTime = System.currentTimeMillis()
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.YEAR, -1)
                val stats = usm.queryUsageStats(0, calendar.timeInMillis, currentTime) ?: emptyList()
                for (app in apps) {
                    val usageStats = stats.filter { it.packageName == app.label }.maxByOrNull { it.lastTimeUsed }
                    app.cacheSize = usageStats?.lastTimeUsed ?: 0L
                }
            }
            usageJob.await()
        }
        storageJob.await()
    }
}
