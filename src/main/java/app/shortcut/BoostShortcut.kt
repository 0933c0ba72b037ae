package app.shortcut

import android.app.Activity
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.fc.ui.photo.PhotoBrowseActivity
import com.ralrobex.expert.ultra.battlefield6.R
import java.util.Locale
import app.stats2.Stats

class BoostShortcut(activity: Activity) : ShortcutItem(activity) {

    override fun getIcon(): Int {
        return R.drawable.ju
    }

    override fun getTitle(): Int {
        return R.string.`is`
    }

    override fun getBadgeIcon(): Int {
        return R.drawable.ju
    }

    override fun onToggled(add: Boolean) {
        val tag = (if (add) StringDecoder.decode("",
            "") else StringDecoder.decode("",
            ""))
        Stats.getInstance().reportWithExtra(StringDecoder.decode("",
            ""), String.format(Locale.CHINA,
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")), tag)
        PhotoBrowseActivity.start(activity,
            StringDecoder.decode("",
                ""), "")
    }
}
