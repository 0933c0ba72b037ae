package app.shortcut

import android.app.Activity

import app.tool.AppLockTool
import app.tool.BoostTool
import app.tool.CleanTool
import app.tool.CpuTool
import app.tool.NetworkTool
import app.tool.StorageTool
import com.ralrobex.expert.app.StringDecoder

abstract class ShortcutItem(val activity: Activity) {

    companion object Factory {

        fun create(activity: Activity, tag: String): ShortcutItem? {
            return when (tag) {
                StringDecoder.decode("", "") -> NotificationCleanAction(activity)
                StringDecoder.decode("", "") -> OpenAppAction(activity, tag)
                StringDecoder.decode("", "") -> OpenAppAction(activity, tag)
                StringDecoder.decode("", "") -> OpenAppAction(activity, tag)
                StringDecoder.decode("", "") -> OpenAppAction(activity, tag)
                StringDecoder.decode("", "") -> OpenAppAction(activity, tag)
                StringDecoder.decode("", "") -> OpenAppAction(activity, tag)
                StringDecoder.decode("", "") -> BatteryOptimizeAction(activity)
                StringDecoder.decode("", "") -> PermissionPromptAction(activity)
                StringDecoder.decode("", "") -> AppUninstallAction(activity)
                StringDecoder.decode("", "") -> CpuTool(activity)
                StringDecoder.decode("", "") -> StorageTool(activity)
                StringDecoder.decode("", "") -> NetworkTool(activity)
                StringDecoder.decode("", "") -> AppLockTool(activity)
                StringDecoder.decode("", "") -> BoostTool(activity)
                StringDecoder.decode("", "") -> PhotoCleanupAction(activity)
                StringDecoder.decode("", "") -> PhotoBackupAction(activity)
                StringDecoder.decode("", "") -> JunkCleanAction(activity)
                StringDecoder.decode("", "") -> StorageAnalyzeAction(activity)
                StringDecoder.decode("", "") -> EmptyShortcut(activity)
                StringDecoder.decode("", "") -> CleanTool(activity)
                StringDecoder.decode("", "") -> ScanShortcut(activity)
                StringDecoder.decode("", "") -> BoostShortcut(activity)
                StringDecoder.decode("", "") -> CleanShortcut(activity)
                else -> null
            }
        }
    }

    fun resolveAll(tags: List<String>): ArrayList<ShortcutItem> {
        return ArrayList(tags.mapNotNull({ createItem(it) }));
    }

    open fun getItems(): ArrayList<ShortcutItem> = ArrayList()

    abstract fun getTitle(): Int

    abstract fun getIcon(): Int

    abstract fun getBadgeIcon(): Int

    fun createItem(clazz: String): ShortcutItem? {
        return create(activity, clazz)
    }

    abstract fun onToggled(add: Boolean)

}
