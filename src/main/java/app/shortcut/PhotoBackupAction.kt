package app.shortcut

import android.app.Activity
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.filecleaner.ui.photo.PhotoCompressActivity
import com.ralrobex.expert.ultra.battlefield6.R
import app.stats2.Stats

class PhotoBackupAction(activity: Activity) : ShortcutItem(activity) {

    override fun onToggled(state: Boolean) {
        Stats.getInstance()
            .reportWithExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""), if (state) StringDecoder.decode("", "") else StringDecoder.decode("", ""))
        PhotoCompressActivity.start(activity, StringDecoder.decode("", ""), "")
    }

    override fun getIcon(): Int =
        R.drawable.jl

    override fun getTitle(): Int =
        R.string.p9

    override fun getBadgeIcon(): Int =
        R.drawable.jl

}
