package app.tool

import android.app.Activity

import app.shortcut.ShortcutItem

import policy.PolicyRegistry

class CpuTool(
    activity: Activity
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
        PolicyRegistry.launch(activity)
    }

}
