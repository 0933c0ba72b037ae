package app.shortcut

import android.app.Activity
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.fc.ui.TrashCleanActivity
import com.ralrobex.expert.ultra.battlefield6.R
import app.stats2.Stats

class StorageAnalyzeAction(activity: Activity) : ShortcutItem(activity) {

    override fun onToggled(state: Boolean) {
        Stats.getInstance().reportWithExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""), if (state) StringDecoder.decode("", "") else StringDecoder.decode("", ""))
        TrashCleanActivity.start(activity, StringDecoder.decode("", ""), "")
    }

    override fun getIcon(): Int =
        R.drawable.jp

    override fun getTitle(): Int =
        R.string.pe

    override fun getBadgeIcon(): Int =
        R.drawable.jp

}
