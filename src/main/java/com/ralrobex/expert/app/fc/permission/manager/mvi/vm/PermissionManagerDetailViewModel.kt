package com.ralrobex.expert.app.fc.permission.manager.mvi.vm

import app.state.UiState
import app.state2.ScreenState
import com.ralrobex.expert.app.fc.permission.manager.mvi.model.PermissionManagerDetailModel
import com.ralrobex.expert.lib.mvi.MVIViewModel

internal class PermissionManagerDetailViewModel : MVIViewModel<ScreenState, UiState>() {
    val modelLazy = lazy { PermissionManagerDetailModel() }

    override suspend fun onHandleIntent(intent: UiState) = when (intent) {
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

    override fun createInitialState(): ScreenState = ScreenState.Empty()
}
