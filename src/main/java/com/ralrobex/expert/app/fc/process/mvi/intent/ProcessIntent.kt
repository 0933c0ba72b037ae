package com.ralrobex.expert.app.fc.process.mvi.intent

import com.ralrobex.expert.app.fc.process.mvi.model.ProcessItem
import com.ralrobex.expert.lib.mvi.UiState

/** What the running-apps screen asks of its view model. */
sealed class ProcessIntent : UiState {
    /** Lists the apps that are not stopped. */
    class Load : ProcessIntent()

    /** An app was removed; the list is left as it is until the removal arrives. */
    class Refresh : ProcessIntent()

    /** Drops the removed package from the list. */
    class RemovePackage(val packageName: String) : ProcessIntent()

    /** Reads again whether the app at this position still runs (after its settings page). */
    class ItemChanged(val pair: Pair<Int, ProcessItem>) : ProcessIntent()
}
