/*
 * Handles taps on the settings rows. The push-bar row either sends the user to the system's
 * notification settings, when notifications are not allowed, or flips the switch and stores the
 * new state. The other rows open the share chooser, a web page, the white list or the rating
 * dialog.
 */
package com.ralrobex.expert.app

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import app.notification.PermissionManager
import com.ralrobex.expert.app.dialog.FiveStarDialog
import com.ralrobex.expert.app.fc.ui.AccessListActivity
import com.ralrobex.expert.app.fc.ui.ShareChooserActivity
import com.ralrobex.expert.app.push.PushConfig
import prefs.PreferenceStore

/**
 * The rows of the settings screen; [kind] is the row: 0 the push-bar switch, 1 share, 2 the policy
 * page, 3 the terms page, 4 the notification white list, 5 rating.
 */
class ClickHandler(val activity: SettingsActivity, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any kind other than 0 to 4 falls to the last branch and shows the rating dialog.
        when (kind) {
            0 -> {
                // Without the permission the switch is not flipped here; the user is sent to grant
                // it first.
                if (!PermissionManager.getInstance()!!.hasNotificationPermission()) {
                    // The switch is set in SettingsActivity.onActivityResult once the user is back
                    val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Android 8.0 and later have a notification page for a single app; older
                        // versions get the app's details page instead.
                        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                    } else {
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                    }
                    activity.startActivityForResult(intent, 1005)
                } else {
                    val panel = activity.binding!!.leftPanel
                    // The new state is the opposite of what the panel shows now, and it is saved
                    // before the panel is redrawn, so the stored value and the view agree.
                    val enabled = !panel.isSelected
                    PreferenceStore.putBoolean(StringDecoder.decode("", ""), PushConfig.prefsNameKey, enabled)
                    panel.updateSelection(enabled, true)
                }
            }
            1 -> activity.startActivity(Intent(activity, ShareChooserActivity::class.java))
            // Rows 2 and 3 open the same web page activity and differ only in the source passed to
            // it.
            2 -> WebPageActivity.start(activity, WebPageActivity.EXPECTED_SOURCE)
            3 -> WebPageActivity.start(activity, StringDecoder.decode("", ""))
            4 -> AccessListActivity.start(activity, null, activity.pageName)
            else -> FiveStarDialog().show(activity.supportFragmentManager, StringDecoder.decode("", ""))
        }
    }
}
