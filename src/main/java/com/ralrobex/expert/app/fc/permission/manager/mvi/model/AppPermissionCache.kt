/*
 * Keeps one list of installed apps with their requested permissions, grouped by protection level,
 * and publishes it through cacheState, which starts as Loading. pull reads every package on the IO
 * dispatcher and stores a Loaded list, while uninstallPackage and refreshPackage edit that list
 * instead of reading everything again. All three run under one mutex, so a read and an edit never
 * interleave, and a non-forced pull that waits behind a read returns that read's list.
 */
package com.ralrobex.expert.app.fc.permission.manager.mvi.model

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import com.ralrobex.expert.lib.utils.AppContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import permissions.AppPermissionInfo
import permissions.PermissionDetail
import permissions.PermissionGroup

/**
 * The installed apps (other than this one) that ask for dangerous permissions, read from the package manager
 * once and kept for the permission screens; the splash screen starts the first read.
 */
object AppPermissionCache {
    private val state = MutableStateFlow<PermissionState>(PermissionState.Loading)
    val cacheState: StateFlow<PermissionState> = state

    private val mutex = Mutex()
    /**
     * SupervisorJob keeps one failed refreshAll from cancelling the scope for later launches.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Reads every app again, in the background. */
    fun refreshAll() {
        scope.launch { pull(true) }
    }

    /** The apps, read again when [force] is set or nothing was read yet. */
    suspend fun pull(force: Boolean): List<AppPermissionInfo> = mutex.withLock {
        val current = state.value
        // Without force, an already loaded list is returned as it is, even an empty one.
        if (!force && current is PermissionState.Loaded) return@withLock current.apps
        val apps = withContext(Dispatchers.IO) { readAll() }
        state.value = PermissionState.Loaded(apps)
        apps
    }

    /** Drops an uninstalled app and returns the apps left. */
    suspend fun uninstallPackage(packageName: String): List<AppPermissionInfo> = mutex.withLock {
        // Before the first read the state is not Loaded, so this publishes an empty Loaded list,
        // and a later pull(false) then returns that empty list instead of reading.
        val apps = (state.value as? PermissionState.Loaded)?.apps.orEmpty().filter { it.packageName != packageName }
        state.value = PermissionState.Loaded(apps)
        apps
    }

    /** Reads one app again (its permissions may have changed in the system settings). */
    suspend fun refreshPackage(packageName: String) {
        mutex.withLock {
            // There is nothing to refresh before the first read, so the state stays Loading.
            val current = state.value as? PermissionState.Loaded ?: return@withLock
            val fresh = withContext(Dispatchers.IO) {
                val pm = AppContext.get().packageManager
                // getPackageInfo throws when the package is no longer installed; that case becomes
                // null here.
                runCatching { pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS) }.getOrNull()
                    ?.let { read(pm, it) }
            }
            // The fresh entry replaces the old one at the same place in the list; a null result
            // (the package is gone or requests nothing) removes the app.
            val apps = current.apps.mapNotNull { if (it.packageName == packageName) fresh else it }
            state.value = PermissionState.Loaded(apps)
        }
    }

    private fun readAll(): List<AppPermissionInfo> {
        val context = AppContext.get()
        val pm = context.packageManager
        // Skips this app's own package, drops apps that request nothing or have a zero
        // permissionCount, and sorts the rest by label.
        return pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)
            .filter { it.packageName != context.packageName }
            .mapNotNull { read(pm, it) }
            .filter { it.permissionCount > 0 }
            .sortedBy { it.label }
    }

    private fun read(pm: PackageManager, packageInfo: PackageInfo): AppPermissionInfo? {
        val requested = packageInfo.requestedPermissions ?: return null
        if (requested.isEmpty()) return null
        val appInfo = packageInfo.applicationInfo
        val label = appInfo?.loadLabel(pm)?.toString() ?: packageInfo.packageName
        val info = AppPermissionInfo(packageInfo.packageName, label, appInfo?.loadIcon(pm))
        val flags = packageInfo.requestedPermissionsFlags
        requested.forEachIndexed { index, name ->
            val permission = runCatching { pm.getPermissionInfo(name, 0) }.getOrNull()
            // A permission the package manager cannot resolve is filed under PROTECTION_NORMAL.
            val key = permission?.protection ?: PermissionInfo.PROTECTION_NORMAL
            // requestedPermissionsFlags lines up with requestedPermissions by index; a missing or
            // shorter flags array counts the permission as not granted.
            val granted = flags != null && index < flags.size &&
                (flags[index] and PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0
            val detailLabel = permission?.loadLabel(pm)?.toString() ?: name
            // Groups are keyed by protection value and created for the first permission of each
            // level, so two dangerous permissions and one normal permission give two groups.
            var group = info.permissionGroups.get(key)
            if (group == null) {
                group = PermissionGroup(key)
                info.permissionGroups.put(key, group)
            }
            group.details.add(PermissionDetail(name, detailLabel, granted))
        }
        return info
    }
}
