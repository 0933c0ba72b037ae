package app.shortcut

import android.app.Activity
import com.ralrobex.expert.ultra.battlefield6.R

class EmptyShortcut(activity: Activity) : ShortcutItem(activity) {
    override fun getTitle(): Int = R.string.p2

    override fun getIcon(): Int = 0

    override fun getBadgeIcon(): Int = 0

    override fun onToggled(add: Boolean) {
    }
}
