package app.state2

import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.lib.mvi.UiEvent
import permissions.AppPermissionInfo
import permissions.Item

sealed class ScreenState : UiEvent{
    class Idle : ScreenState()
    class Empty : ScreenState()
    data class Loaded(val loader: Pair<AppPermissionInfo, List<Item>>) : ScreenState() {
        override fun toString(): String =
            StringDecoder.decode("", "") + loader + ")"
    }
}
