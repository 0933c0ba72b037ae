package app.shortcut

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.fc.ui.ProfessionalCleanActivity
import com.ralrobex.expert.lib.utils.AdsUtils
import com.ralrobex.expert.ultra.battlefield6.R
import app.stats2.Stats

class PermissionPromptAction(val hostActivity: Activity) : ShortcutItem(hostActivity) {

    val dialogHelper = DialogHelper()

    override fun onToggled(state: Boolean) {
        if (!AdsUtils.isAppInstalled(StringDecoder.decode("", ""))) {
            dialogHelper.show((hostActivity as FragmentActivity).supportFragmentManager)
            return
        }
        Stats.getInstance()
            .reportWithExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""), if (state) StringDecoder.decode("", "") else StringDecoder.decode("", ""))
        ProfessionalCleanActivity.start(activity, StringDecoder.decode("", ""), "")
    }

    override fun getIcon(): Int =
        R.drawable.ji

    override fun getTitle(): Int =
        R.string.p5

    override fun getBadgeIcon(): Int =
        R.drawable.ji

}
