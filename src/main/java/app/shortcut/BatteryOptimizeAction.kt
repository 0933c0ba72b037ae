package app.shortcut

import android.app.Activity
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.fc.ui.FunctionGuideActivity
import com.ralrobex.expert.ultra.battlefield6.R
import app.stats2.Stats

class BatteryOptimizeAction(activity: Activity) : ShortcutItem(activity) {

    override fun onToggled(state: Boolean) {
        Stats.getInstance().reportWithExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""), if (state) StringDecoder.decode("", "") else StringDecoder.decode("", ""))
        FunctionGuideActivity.launch(activity, StringDecoder.decode("", ""), "")
    }

    override fun getIcon(): Int =
        R.drawable.jm

    override fun getTitle(): Int =
        R.string.pa

    override fun getBadgeIcon(): Int =
        R.drawable.jm

}
