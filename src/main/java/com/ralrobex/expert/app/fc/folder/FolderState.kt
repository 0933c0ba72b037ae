package com.ralrobex.expert.app.fc.folder

import com.ralrobex.expert.app.StringDecoder

sealed class FolderState {

    class SelectionState(paths: ArrayList<String>) :
        FolderState() {
        val paths: List<String> = paths
    }

    data object IdleState : FolderState() {

        override fun toString(): String = StringDecoder.decode("", "")

    }

    data object ScanningState : FolderState() {
        override fun toString(): String = StringDecoder.decode("", "")
    }

    class FinishedState(val count: Int) : FolderState()

    data object NoJunkState : FolderState() {
        override fun toString(): String =
            StringDecoder.decode("", "")
    }

}
