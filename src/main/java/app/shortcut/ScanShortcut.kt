package app.shortcut

import android.app.Activity
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.fc.ui.photo.PhotoReviewActivity
import com.ralrobex.expert.ultra.battlefield6.R
import java.util.Locale
import app.stats2.Stats

class ScanShortcut(activity: Activity) : ShortcutItem(activity) {

    override fun getIcon(): Int {
        return R.drawable.jk
    }

    override fun getTitle(): Int {
        return R.string.it
    }

    override fun getBadgeIcon(): Int {
        return R.drawable.jk
    }

    override fun onToggled(add: Boolean) {
        val tag = (if (add) StringDecoder.decode("",
            "") else StringDecoder.decode("",
            ""))
        Stats.getInstance().reportWithExtra(StringDecoder.decode("",
            ""), String.format(Locale.CHINA,
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")), tag)
        PhotoReviewActivity.start(activity,
            StringDecoder.decode("", ""),
            "")
    }
}
