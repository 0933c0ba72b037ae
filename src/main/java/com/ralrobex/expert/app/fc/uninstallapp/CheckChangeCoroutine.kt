package com.ralrobex.expert.app.fc.uninstallapp

import kotlinx.coroutines.flow.first

suspend fun UninstallViewModel.checkChange() {
    val loadedState = uiState
        .first { it is UninstallState2.Loaded }
    if (loadedState is UninstallState2.Loaded) {
        appList.value = loadedState.items
            .filter { it.selected == true }
    }
}
