package app.shortcut

import android.app.Activity
import app.status.ListHolder
import com.ralrobex.expert.ultra.battlefield6.R

class RecentShortcut(activity: Activity, val config: ListHolder) : ShortcutItem(activity) {
    override fun getTitle(): Int = R.string.p2

    override fun getIcon(): Int = 0

    override fun getBadgeIcon(): Int = 0

    override fun getItems(): ArrayList<ShortcutItem> {
        val items = ArrayList<ShortcutItem>()
        for (tag in config.paths) {
            val item = createItem(tag) ?: continue
            items.add(item)
        }
        return items
    }

    override fun onToggled(add: Boolean) {

    }
}
