package app.shortcut

import android.app.Activity
import app.status.ListHolder
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.lib.utils.AdsUtils
import com.ralrobex.expert.ultra.battlefield6.R

class FavoriteShortcut(activity: Activity, val config: ListHolder) : ShortcutItem(activity) {
    override fun getTitle(): Int = R.string.ny

    override fun getIcon(): Int = 0

    override fun getBadgeIcon(): Int = 0

    override fun getItems(): ArrayList<ShortcutItem> {
        val items = ArrayList<ShortcutItem>()
        for (label in config.labels) {
            if (!AdsUtils.isAppInstalled(StringDecoder.decode("", ""))
                && label == StringDecoder.decode("", "")) {
                continue
            }
            val item = createItem(label) ?: continue
            items.add(item)
        }
        return items
    }

    override fun onToggled(add: Boolean) {

    }
}
