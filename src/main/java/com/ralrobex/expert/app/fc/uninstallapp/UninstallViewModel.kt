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
import kotlin.jvm.internal.Ref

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

    var includeSystemApps = false

    suspend fun updateList(list: List<UninstallApp>) {
        var length = 0L
        var size = 0L
        withContext(Dispatchers.Default) {
            val total = Ref.LongRef()
            val free = Ref.LongRef()
            UninstallTimingCoroutine(total, free).invokeSuspend()
            length += total.element
            size += free.element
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
            StringDecoder.decode("", "") + mode.label +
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
            ) { UninstallApp(it.label, it.packageName, it.icon) }
            coroutineScope {
                readInfoSuspend(
                    apps = apps,
                    hasPermission = includeSystemApps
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
                    @Suppress("UNCHECKED_CAST")
                    list.removeAll(UninstallActionHandler(packageName, 3) as (UninstallApp) -> Boolean)
                    updateList(list)
                }

                else -> {

                }
            }
        }
    }
}
