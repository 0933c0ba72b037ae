package app.promo

import android.app.Activity
import android.view.View
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.filecleaner.BatteryFuncConfigs
import com.ralrobex.expert.app.filecleaner.FuncConfig
import app.stats2.Stats

class ActivityLauncher(
    private val activity: Activity,
    private val target: String,
    private val text: String
) : ResultAction {

    private val config: FuncConfig = BatteryFuncConfigs.forFlavor(target)

    override fun onClick(view: View?) {
        val tag = StringDecoder.decode("", "")
        val label = target + StringDecoder.decode("", "")
        val value = text
        Stats.getInstance().reportWithExtra(tag, label, value)

        val intent = config.intentFactory(
            activity,
            StringDecoder.decode("", ""),
            value
        )

        activity.startActivity(intent)
        activity.finish()
    }

    override fun isEnabled(): Boolean = true
    override fun getType(): Int = 0
    override fun getTitleRes(): Int = config.titleRes
    override fun getIconRes(): Int = config.iconRes
    override fun getTarget(): String = target
    override fun getSummaryRes(): Int = config.summaryRes
    override fun getButtonTextRes(): Int = config.primaryLabelRes
}
