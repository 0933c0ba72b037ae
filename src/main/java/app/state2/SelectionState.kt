package app.state2

import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.lib.mvi.UiEvent
import permissions.AppPermissionInfo

sealed class SelectionState : UiEvent{
    class Initial : SelectionState()
    class Cleared : SelectionState()
    data class Selection(val items: List<AppPermissionInfo>,val selectAll : Boolean) : SelectionState() {
        override fun toString(): String =
            StringDecoder.decode("", "") + items +
                StringDecoder.decode("", "") + selectAll + ")"
    }
}
