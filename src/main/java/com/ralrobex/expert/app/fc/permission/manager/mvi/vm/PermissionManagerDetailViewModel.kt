package com.ralrobex.expert.app.fc.permission.manager.mvi.vm

import app.state.UiState
import app.state2.ScreenState
import com.ralrobex.expert.app.fc.permission.manager.mvi.model.PermissionManagerDetailModel
import com.ralrobex.expert.lib.mvi.MVIViewModel
import com.ralrobex.expert.lib.mvi.UiEvent

internal class PermissionManagerDetailViewModel : MVIViewModel<UiState, UiEvent>() {
    val modelLazy = lazy { PermissionManagerDetailModel() }

    override suspend fun onDispatchIntent(intent: UiState) = when (intent) {
        is UiState.ErrorState -> handleDetailIntent(intent)
        is UiState.MessageState -> handleDetailRefreshIntent(intent)
        else -> Unit
    }

    private suspend fun handleDetailIntent(intent: UiState.ErrorState) {
        val permission = modelLazy.value.getAppPermissionInfoByPosition(intent.message)
        permission?.let { onStateChanged(ScreenState.Loaded(it)) } ?: onStateChanged(ScreenState.Idle())
    }

    private suspend fun handleDetailRefreshIntent(intent: UiState.MessageState) {
        val permission = modelLazy.value.getAppPermissionInfoByPositionRefresh(intent.message)
        permission?.let { onStateChanged(ScreenState.Loaded(it)) } ?: onStateChanged(ScreenState.Idle())
    }

    override fun createInitialState(): UiEvent = ScreenState.Empty()
}
