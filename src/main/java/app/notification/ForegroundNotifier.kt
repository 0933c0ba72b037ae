package app.notification

import android.app.NotificationManager
import com.ralrobex.expert.app.push.PushConfig
import com.ralrobex.expert.lib.utils.AppContext
import com.ralrobex.expert.lib.utils.DeviceUtils

/** Posts the resident notification again (after a switch or permission change) in the form the push-bar switch selects, under its fixed id. */
object ForegroundNotifier {
    @JvmStatic
    val notificationManager: NotificationManager
        get() = AppContext.context.getSystemService(NotificationManager::class.java)

    @JvmStatic
    fun restartForeground() {
        // With notifications off, nothing is posted or cancelled.
        if (!DeviceUtils.isNotificationEnable()) return
        val summary = PushConfig.applyRemoteFlag()
        // If no notification is built, nothing is cancelled either, so the current one stays.
        val notification =
            (if (summary) NotificationHelper.createSummaryNotification() else NotificationHelper.createNotification()) ?: return
        // The switch picks one of the two forms; the other one goes
        notificationManager.cancel(if (summary) 8001 else 8002)
        // Id 8001 holds the plain form and 8002 the summary form.
        notificationManager.notify(if (summary) 8002 else 8001, notification)
    }
}
