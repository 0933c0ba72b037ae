package app.shortcut

import android.app.Activity
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.fc.ui.photo.SimilarPhotoActivity
import com.ralrobex.expert.ultra.battlefield6.R
import app.stats2.Stats

class PhotoCleanupAction(activity: Activity) : ShortcutItem(activity) {

    override fun onToggled(state: Boolean) {
        Stats.getInstance()
            .reportWithExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""), if (state) StringDecoder.decode("", "") else StringDecoder.decode("", ""))
        SimilarPhotoActivity.start(activity, StringDecoder.decode("", ""), "")
    }

    override fun getIcon(): Int =
        R.drawable.jk

    override fun getTitle(): Int =
        R.string.p8

    override fun getBadgeIcon(): Int =
        R.drawable.jk

}
