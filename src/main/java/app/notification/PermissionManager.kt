/*
 * Decides when to ask for the notification permission, and asks for it. shouldShowPermissionDialog
 * counts chances in preferences, and show resets that count to zero before putting up the app's
 * dialog. The dialog's positive button hands over to requestPermission, which uses the system
 * prompt on API 33 and up and the notification settings page below it. One shared instance backs
 * the static helpers.
 */
package app.notification

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.ralrobex.expert.app.dialog.PermissionDialog
import com.ralrobex.expert.lib.utils.DeviceUtils
import prefs.PreferenceStore

/**
 * The notification permission: whether it is granted, the app's dialog that asks for it (shown at most
 * once every `key_notification_permission_dialog_interval` chances), and the system request / settings page.
 */
class PermissionManager private constructor() {

    fun hasNotificationPermission(): Boolean = DeviceUtils.isNotificationEnable()

    fun shouldShowPermissionDialog(): Boolean {
        if (hasNotificationPermission()) return false
        // The interval defaults to 5 and also serves as the default count, so a fresh install gets
        // true on its first call. After show resets the count to 0, the next five calls return
        // false while counting up to 5. The sixth call returns true, and so does every call after
        // it until show runs again.
        val interval = PreferenceStore.getInt(5, KEY_INTERVAL, null)
        val count = PreferenceStore.getInt(interval, KEY_SHOW_COUNT, null)
        if (count >= interval) return true
        PreferenceStore.putInt(count + 1, KEY_SHOW_COUNT, null)
        return false
    }

    fun show(activity: FragmentActivity, from: String, callback: () -> Unit) {
        // Only one permission dialog at a time: a second call while one is shown is dropped
        // without running callback.
        if (isDialogShowing(activity)) return
        PreferenceStore.putInt(0, KEY_SHOW_COUNT, null)
        val dialog = PermissionDialog()
        // Both buttons run callback after dismissing, so the caller resumes whichever button the
        // user picks.
        dialog.positiveListener = android.view.View.OnClickListener {
            dialog.dismiss()
            requestPermission(activity)
            callback()
        }
        dialog.negativeListener = android.view.View.OnClickListener {
            dialog.dismiss()
            callback()
        }
        dialog.show(activity.supportFragmentManager, DIALOG_TAG + from)
    }

    fun isDialogShowing(activity: FragmentActivity): Boolean =
        activity.supportFragmentManager.fragments.any { it is PermissionDialog && it.isDialogShowing() }

    fun openAppSettings(activity: Activity) {
        // From API 26 the intent opens the app's own notification settings; older levels get the
        // general app details page instead.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        }
        activity.startActivity(intent)
    }

    companion object {
        private const val KEY_INTERVAL = "key_notification_permission_dialog_interval"
        private const val KEY_SHOW_COUNT = "key_notification_permission_dialog_show_count"
        private const val DIALOG_TAG = "permission_dialog"
        private const val REQUEST_CODE = 1001

        private val instance = PermissionManager()

        @JvmStatic
        fun getInstance(): PermissionManager? = instance

        @JvmStatic
        fun hasPermission(): Boolean = instance.hasNotificationPermission()

        /** Asks the system on API 33+; below it, opens the notification settings. */
        @JvmStatic
        fun requestPermission(ctx: Context) {
            val activity = ctx as? Activity ?: return
            if (Build.VERSION.SDK_INT >= 33) {
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_CODE)
            } else {
                instance.openAppSettings(activity)
            }
        }
    }
}
