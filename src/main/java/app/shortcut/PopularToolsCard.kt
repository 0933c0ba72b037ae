package app.shortcut

import android.app.Activity
import app.status.ListHolder
import com.ralrobex.expert.ultra.battlefield6.R

class PopularToolsCard(
    activity: Activity,
    val config: ListHolder,
) : ShortcutItem(activity) {

    override fun getItems(): ArrayList<ShortcutItem> = resolveAll(config.urls)
    override fun onToggled(isChecked: Boolean) {}
    override val icon: Int get() = 0
    override val title: Int get() = R.string.je
    override val badgeIcon: Int get() = 0
}
