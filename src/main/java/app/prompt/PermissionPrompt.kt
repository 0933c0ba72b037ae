package app.prompt

import androidx.fragment.app.FragmentActivity
import app.shortcut.DialogHelper
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.dialog.ExitDialogAction
import com.ralrobex.expert.app.fc.ui.ProfessionalCleanActivity
import com.ralrobex.expert.lib.utils.AdsUtils
import com.ralrobex.expert.ultra.battlefield6.R

class PermissionPrompt(activity: FragmentActivity) : ActivityPromptBase(activity) {

    val helper = DialogHelper()

    override fun finishWith(action: ExitDialogAction) {
        activity.finish()
        action()
    }

    override fun launch(callback: () -> Unit) {
        val maybe = AdsUtils.isAppInstalled(StringDecoder.decode("", ""))
        if (!maybe) {
            val fragmentManager = (activity as FragmentActivity).supportFragmentManager
            helper.show(fragmentManager)
        } else {
            ProfessionalCleanActivity.start(activity, logTag, "")
            callback()
        }
    }

    override fun shouldShow(): Boolean {
        return super.shouldShow() && AdsUtils.isAppInstalled(StringDecoder.decode("", ""))
    }

    override val key: String
        get() = StringDecoder.decode("", "")
    override val iconRes: Int
        get() = R.drawable.ji
    override val titleRes: Int
        get() = R.string.l_
    override val summaryRes: Int
        get() = R.string.mi
    override val buttonRes: Int
        get() = R.string.p5
    override val hintRes: Int
        get() = 0
    override val positiveRes: Int
        get() = R.string.la
    override val neutralRes: Int
        get() = 0
    override val negativeRes: Int
        get() = 0
    override val imageRes: Int
        get() = 0
}
