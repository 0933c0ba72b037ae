package app.shortcut

import android.app.Activity
import app.status.ListHolder
import com.ralrobex.expert.ultra.battlefield6.R

class ListedToolsCard(
    activity: Activity,
    val config: ListHolder,
) : ShortcutItem(activity) {

    override fun getItems(): ArrayList<ShortcutItem> {
        val listed = ArrayList<ShortcutItem>()
        for (i in config.packages.indices) {
            createItem(config.packages[i])?.let { listed.add(it) }
        }
        return listed
    }

    override fun onToggled(isChecked: Boolean) {}
    override fun getIcon(): Int = 0
    override fun getTitle(): Int = R.string.lu
    override fun getBadgeIcon(): Int = 0
}
