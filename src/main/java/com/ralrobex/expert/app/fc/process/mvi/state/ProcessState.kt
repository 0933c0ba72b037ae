package com.ralrobex.expert.app.fc.process.mvi.state

import com.ralrobex.expert.app.fc.process.mvi.model.ProcessItem
import com.ralrobex.expert.lib.mvi.UiEvent

/** What the running-apps screen shows. */
sealed class ProcessState : UiEvent {
    class Loading : ProcessState()

    /**
     * ItemChanged and ItemRemoved later refer to entries of this list by position or package.
     */
    class Loaded(val items: MutableList<ProcessItem>) : ProcessState()

    /** No running app was found. */
    class Error : ProcessState()

    /** The app at this position was read again. */
    class ItemChanged(val pair: Pair<Int, ProcessItem>) : ProcessState()

    /** The package is gone from the device. */
    class ItemRemoved(val packageName: String) : ProcessState()
}
