/*
 * Registers a high-importance notification channel under the given id and name. Below Android 8.0
 * it does nothing, since channels exist only from that level.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

/** Creates the notification channels (API 26+). */
object NotificationChannelHelper {
    @JvmStatic
    fun createChannel(context: Context, id: String, name: String) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        context.getSystemService(NotificationManager::class.java)
            .createNotificationChannel(NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH))
    }
}
