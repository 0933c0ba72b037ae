package app.tool

import android.app.Activity

import app.shortcut.ShortcutItem

import app.status.ListHolder

/**
 * Generate list items from ListHolder.hints
 */
class GroupListTool(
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
        val hints = source.hints
        for (i in 0 until hints.size) {
            val item = createItem(hints[i])
            item?.let { items.add(item) }
        }
        return items
    }


}
