package com.ralrobex.expert.app.fc.uninstallapp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.lib.utils.AppListManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AdLogger

class UninstallViewModel : ViewModel() {

    companion object {
        private val LOG_TAG = StringDecoder.decode("", "")
    }

    /** List state. */
    val uiState = MutableStateFlow<UninstallState2>(UninstallState2.Idle)


    /** Current sort mode. */
    private val sortMode =
        MutableStateFlow<UninstallState>(UninstallState.PendingState(true))

    val appList = MutableStateFlow<List<UninstallApp>>(emptyList())

    private var includeSystemApps = false

    private suspend fun updateList(list: List<UninstallApp>) {
        var length = 0L
        var size = 0L
        withContext(Dispatchers.Default) {
            uninstallTiming(
                { list -> length += list},
                { list -> size += list }
            )
        }
        uiState.value = if (list.isEmpty()) UninstallState2.Progress(length, size)
        else sortMode.value.let {
            val sorted = when (it) {
                is UninstallState.DoneState -> list.sortedWith(SizeComparator())
                is UninstallState.ForcedState -> list.sortedWith(TimeComparator())
                else -> list.sortedWith(SortKeyComparator())
            }.run { if (it.enabled) reversed() else this }
            appList.value = sorted.filter { it.selected == true }
            UninstallState2.Loaded(sorted, length, size, it)
        }
    }

    fun changeSort(mode: UninstallState) {
        AdLogger.setTag(LOG_TAG)
        AdLogger.appendLog(
            StringDecoder.decode("", "") + mode.sortType +
                StringDecoder.decode("", "") + mode.enabled
        )
        viewModelScope.launch {
            sortMode.value = mode
            if (!includeSystemApps && mode !is UninstallState.PendingState) {
                AdLogger.setTag(StringDecoder.decode("", ""))
                AdLogger.appendLog(
                    StringDecoder.decode("", "") + mode +
                        StringDecoder.decode("", "")
                )
                return@launch
            }
            val loadedState = uiState.first { it.isBusy }
            val sortedList = when (loadedState) {
                is UninstallState2.Loaded -> loadedState.items
                else -> emptyList()
            }
            updateList(sortedList)
        }
    }

    fun loadInstallApps(includeSystemApps: Boolean) {
        this.includeSystemApps = includeSystemApps
        viewModelScope.launch(Dispatchers.Default) {
            uiState.value = UninstallState2.Finished
            val apps: MutableList<UninstallApp> = AppListManager.getInstance().getApps().mapTo(
                mutableListOf<UninstallApp>()
            ) { UninstallApp(it.packageName, it.label, it.icon) }
            coroutineScope {
                readInfoSuspend(
                    coroutineScope = this@UninstallViewModel,
                    apps = apps,
                    context = null,
                    systemApps = includeSystemApps
                )
            }
            updateList(apps)
        }
    }

    fun onPackageRemoved(packageName: String) {
        AdLogger.setTag(LOG_TAG)
        AdLogger.appendLog(StringDecoder.decode("", "") + packageName)

        viewModelScope.launch {
            val currentState = uiState.first { it.isBusy }
            when (currentState) {
                is UninstallState2.Loaded -> {
                    val list = currentState.items.toMutableList()
                    list.removeAll(UninstallActionHandler(packageName))
                    updateList(list)
                }

                else -> {

                }
            }
        }
    }
}
