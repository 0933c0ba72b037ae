package app.shortcut

import android.app.Activity
import app.status.ListHolder
import com.ralrobex.expert.ultra.battlefield6.R

class HistoryToolsCard(
    activity: Activity,
    val config: ListHolder,
) : ShortcutItem(activity) {

    override fun getItems(): ArrayList<ShortcutItem> = resolveAll(config.ids)
    override fun onToggled(isChecked: Boolean) {}
    override fun getIcon(): Int = 0
    override fun getTitle(): Int = R.string.jf
    override fun getBadgeIcon(): Int = 0
}
