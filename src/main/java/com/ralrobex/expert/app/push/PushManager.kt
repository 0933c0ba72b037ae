package com.ralrobex.expert.app.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.lib.utils.AppContext
import com.ralrobex.expert.lib.utils.DeviceUtils
import notifier.PushSender
import prefs.PreferenceStore

/** Shows the feature pushes: one at a time, no more often than the remote interval allows. */
object PushManager : PushSender {
    @JvmField
    val TAG: String = StringDecoder.decode("", "")

    private const val KEY_LAST_SHOWN = "push_last_shown"
    private const val CHANNEL_ID = "push"

    /** True while the user turned push off, notifications are blocked, or the last push is too recent. */
    @JvmStatic
    fun isThrottled(keyword: String): Boolean {
        // Throttled whatever the time when push is off or notifications are blocked.
        if (!PushConfig.applyRemoteFlag() || !DeviceUtils.isNotificationEnable()) return true
        // The interval in hours that RemoteConfigApplier saves for push.
        val hours = PreferenceStore.getInt(8, StringDecoder.decode("", ""), null)
        // Last shown time is kept per keyword. It is 0 when never shown, which lies far enough
        // back to pass.
        val last = PushPrefs.prefs().getLong(KEY_LAST_SHOWN + keyword, 0L)
        // Hours become milliseconds, so 3 hours is 10,800,000 ms. A value of 0 lets every call
        // through.
        return System.currentTimeMillis() - last < hours * 3_600_000L
    }

    @JvmStatic
    fun showNotification(keyword: String, tag: String) {
        val context = AppContext.context
        // Channels exist from Android 8 on. Creating the same id again only updates its name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.applicationInfo.loadLabel(context.packageManager), NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val builder = NotificationHelper.buildNotification(
            context, PushMessage.forKey(keyword), CHANNEL_ID, tag, NotificationHelper.canShowFullScreenIntent()
        )
        // One id per keyword, so a new push of the same keyword replaces the shown one.
        NotificationHelper.notifySafely(context, PushCodes.lookupCode(keyword), builder.build())
        // Recorded after notifying, so isThrottled counts the interval from this push.
        PushPrefs.prefs().edit().putLong(KEY_LAST_SHOWN + keyword, System.currentTimeMillis()).apply()
    }

    /** An event may show the push of the first remote keyword that is not throttled; true if one was shown. */
    @JvmStatic
    fun processPending(event: PushEvent): Boolean {
        // At most one push per event; later keywords are tried only when earlier ones are
        // throttled.
        for (keyword in PushConfig.loadKeywords()) {
            if (!isThrottled(keyword)) {
                showNotification(keyword, PushTag.TRIGGERED.value)
                return true
            }
        }
        return false
    }

    override fun send(event: PushEvent) {
        processPending(event)
    }
}
