package states

import app.code.DeviceSummary
import com.ralrobex.expert.lib.mvi.UiEvent

/** What the device info screen shows. */
sealed class DeviceInfoEvent : UiEvent {
    /**
     * State before any ShowInfo arrives; it carries no data.
     */
    object Idle : DeviceInfoEvent()

    /** The head card and the (name, value) rows under it. */
    class ShowInfo(val data: Pair<DeviceSummary, List<Pair<String, String>>>) : DeviceInfoEvent()
}
