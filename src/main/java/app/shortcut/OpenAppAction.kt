package app.shortcut

import android.app.Activity
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.filecleaner.BatteryFuncConfigs
import app.stats2.Stats
import java.util.Locale

class OpenAppAction(val hostActivity: Activity, val appName: String) : ShortcutItem(hostActivity) {

    val spec = BatteryFuncConfigs.forFlavor(appName)

    override fun onToggled(state: Boolean) {
        val loc =
            if (state) StringDecoder.decode("", "") else StringDecoder.decode("", "")
        Stats.getInstance()
            .reportWithExtra(StringDecoder.decode("", ""), String.format(Locale.CHINA, StringDecoder.decode("", ""), appName), loc)
        spec.intentFactory(hostActivity, StringDecoder.decode("", ""), "").let(hostActivity::startActivity)
    }

    override fun getIcon(): Int =
        spec.iconRes

    override fun getTitle(): Int =
        spec.titleRes

    override fun getBadgeIcon(): Int =
        spec.iconRes

    override fun toString(): String {
        return StringDecoder.decode("", "") + appName + StringDecoder.decode("", "") + this.hostActivity + StringDecoder.decode("", "") + spec + ')'
    }
}
