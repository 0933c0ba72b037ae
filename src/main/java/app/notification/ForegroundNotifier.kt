package app.notification

import android.app.NotificationManager
import com.ralrobex.expert.app.push.PushConfig
import com.ralrobex.expert.lib.utils.AppContext
import com.ralrobex.expert.lib.utils.DeviceUtils

/** Posts the toolbar notification again (after a switch or permission change) under its fixed id. */
object ForegroundNotifier {
    @JvmStatic
    val notificationManager: NotificationManager
        get() = AppContext.context.getSystemService(NotificationManager::class.java)

    @JvmStatic
    fun restartForeground() {
        if (!DeviceUtils.isNotificationEnable()) return
        val summary = PushConfig.applyRemoteFlag()
        val notification =
            (if (summary) NotificationHelper.createSummaryNotification() else NotificationHelper.createNotification()) ?: return
        notificationManager.notify(if (summary) 8002 else 8001, notification)
    }
}
