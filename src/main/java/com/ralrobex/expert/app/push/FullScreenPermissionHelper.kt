/*
 * Checks the full-screen-intent permission, which only API 34 and later restrict, and shows a
 * dialog asking for it at most once at a time. The dialogShown flag keeps a second dialog from
 * opening. Either button closes the dialog and then runs the caller's callback; the positive one
 * first opens this app's permission settings.
 */
package com.ralrobex.expert.app.push

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.applovin.mediation.adapters.b_2
import com.ralrobex.expert.app.dialog.PermissionDialog
import com.ralrobex.expert.lib.utils.AppContext
import logging.AdLogger

/** The full-screen-intent permission (API 34+): whether push may use it, and the app's dialog asking for it. */
object FullScreenPermissionHelper {
    /** True while the dialog is up; its dismiss listener sets it back. */
    @JvmStatic
    var dialogShown = false

    @JvmStatic
    fun canShowFullScreenIntent(log: Boolean): Boolean {
        // Below API 34 the permission needs no grant, so the answer is true.
        val allowed = Build.VERSION.SDK_INT < 34 ||
            AppContext.context.getSystemService(NotificationManager::class.java).canUseFullScreenIntent()
        if (log) AdLogger.log("full screen intent allowed: $allowed")
        return allowed
    }

    fun showPermissionDialog(activity: FragmentActivity, callback: () -> Any?) {
        // Nothing is shown when a dialog is already up or the permission is already granted.
        if (dialogShown || canShowFullScreenIntent(false)) return
        dialogShown = true
        val dialog = PermissionDialog()
        dialog.dismissListener = b_2()
        dialog.positiveListener = View.OnClickListener {
            dialog.dismiss()
            // Opens the system page for this package's full-screen-intent permission; the callback
            // runs without waiting for the user's choice.
            activity.startActivity(
                Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT, Uri.fromParts("package", activity.packageName, null))
            )
            callback()
        }
        dialog.negativeListener = View.OnClickListener {
            dialog.dismiss()
            callback()
        }
        dialog.show(activity.supportFragmentManager, "full_screen_permission")
    }
}
