package app.shortcut

import android.app.Activity
import app.status.ListHolder
import com.ralrobex.expert.ultra.battlefield6.R

class RecentToolsCard(
    activity: Activity,
    val config: ListHolder,
) : ShortcutItem(activity) {

    override fun getItems(): ArrayList<ShortcutItem> = resolveAll(config.summaries)
    override fun onToggled(isChecked: Boolean) {}
    override fun getIcon(): Int = 0
    override fun getTitle(): Int = R.string.jd
    override fun getBadgeIcon(): Int = 0
}
