package app.prompt

import androidx.fragment.app.FragmentActivity
import com.ralrobex.expert.app.dialog.ExitDialogAction
import com.ralrobex.expert.app.filecleaner.BatteryFuncConfigs

class ActivityLinkPrompt(
    activity: FragmentActivity,
    override val key: String,
) : ActivityPromptBase(activity) {
    val config = BatteryFuncConfigs.forFlavor(key)

    override fun finishWith(action: ExitDialogAction) {
        activity.finish()
        action()
    }

    override fun launch(callback: () -> Unit) {
        val intent = config.intentFactory(activity, logTag, "")
        activity.startActivity(intent)
        callback()
    }

    override val titleRes: Int
        get() = config.secondaryLabelRes

    override val positiveRes: Int
        get() = config.tertiaryLabelRes

    override val negativeRes: Int
        get() = config.colorRes

    override val neutralRes: Int
        get() = config.footerRes

    override val imageRes: Int
        get() = config.extraRes

    override val hintRes: Int
        get() = config.actionRes

    override val iconRes: Int
        get() = config.iconRes

    override val summaryRes: Int
        get() = config.summaryRes

    override val buttonRes: Int
        get() = config.titleRes
}
