package com.ralrobex.expert.app.fc.permission.manager.mvi.vm

import app.state.UiEffect
import app.state2.SelectionState
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.fc.permission.manager.mvi.model.AppPermissionCache
import com.ralrobex.expert.lib.log.Logger2
import com.ralrobex.expert.lib.mvi.MVIViewModel
import kotlinx.coroutines.delay

internal class PermissionManagerViewModel : MVIViewModel<SelectionState, UiEffect>() {
    override suspend fun onHandleIntent(intent: UiEffect) = when (intent) {
        is UiEffect.VisibilityEffect -> {
            onStateChanged(SelectionState.Initial())
            val list = AppPermissionCache.pull(true)
            delay(200)
            if (Logger2.enabled) {
                Logger2.debug(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + list.size
                )
                for (info in list) {
                    Logger2.debug(StringDecoder.decode("", ""), info)
                }
            }
            onStateChanged(if (list.isEmpty()) SelectionState.Cleared() else SelectionState.Selection(list.toMutableList(), false))
        }

        is UiEffect.ToastEffect -> {
            val list = AppPermissionCache.uninstallPackage(intent.text)
            onStateChanged(if (list.isEmpty()) SelectionState.Cleared() else SelectionState.Selection(list.toMutableList(), true))
        }

        is UiEffect.EmptyEffect -> Unit
    }

    override fun createInitialState(): SelectionState = SelectionState.Initial()
}
