package app.tool

import android.app.Activity

import app.shortcut.ShortcutItem

import app.status.ListHolder

/**
 * Generate list items from ListHolder.tags
 */
class HeaderListTool(
    activity: Activity,
    private val source: ListHolder
) : ShortcutItem(activity) {

    override fun getTitle(): Int {
        return 0
    }

    override fun getIcon(): Int {
        return 0
    }

    override fun getBadgeIcon(): Int {
        return 0
    }

    override fun onToggled(enabled: Boolean) {

    }

    override fun getItems(): ArrayList<ShortcutItem> {
        val items = ArrayList<ShortcutItem>()
        val header = source.tags
        for (i in 0 until header.size) {
            val item = createItem(header[i])
            item?.let { items.add(item) }
        }
        return items
    }

}
