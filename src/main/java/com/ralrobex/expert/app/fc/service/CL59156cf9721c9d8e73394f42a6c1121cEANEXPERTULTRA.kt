package com.ralrobex.expert.app.fc.service

import android.app.Notification
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.applovin.mediation.adapters.b_2
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.lib.utils.AppContext
import app.notification.NotificationCache
import app.notification.NotificationInfo
import app.receiver.NotifyReceiver
import attribution.AttributionUtils
import prefs.PreferenceStore
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CL59156cf9721c9d8e73394f42a6c1121cEANEXPERTULTRA : NotificationListenerService() {

    var selfReference: WeakReference<CL59156cf9721c9d8e73394f42a6c1121cEANEXPERTULTRA>? = null
    var localReceiver: NotifyReceiver? = null
    var executor: ExecutorService? = null

    override fun onCreate() {
        b_2.v("com.ralrobex.expert.app.intent", "context", "com.ralrobex.expert.app", "index", 72000)
        super.onCreate()

        selfReference = WeakReference(this)

        if (localReceiver == null) {
            localReceiver = NotifyReceiver(selfReference)
            val intentFilter = IntentFilter().apply {
                addAction(StringDecoder.decode("", ""))
                addAction(StringDecoder.decode("", ""))
                addAction(StringDecoder.decode("", ""))
                addAction(StringDecoder.decode("", ""))
            }
            LocalBroadcastManager.getInstance(applicationContext).apply {
                registerReceiver(localReceiver!!, intentFilter)
            }
        }

        executor = Executors.newSingleThreadExecutor()
    }

    override fun onDestroy() {
        val name = "com.ralrobex.expert.app"
        val obtain = Message.obtain().apply {
            obj = name
            what = b_2.c(100000)
        }
        Handler(Looper.getMainLooper()).sendMessage(obtain)
        super.onDestroy()
        executor = null
        localReceiver?.let {
            LocalBroadcastManager.getInstance(applicationContext).apply {
                unregisterReceiver(it)
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        b_2.v("com.ralrobex.expert.app.intent", "context", "com.ralrobex.expert.app", "index", 72000)

        return super.onStartCommand(intent, flags, startId)
    }

    fun scanActiveNotifications() {
        if (AttributionUtils.isEnabled()) {
            executor?.submit(NotificationScanTask(selfReference!!))
        }
    }

    override fun onListenerConnected() {
        super.onListenerConnected()
        com.ralrobex.expert.lib.log.Logger2.debug(LOG_TAG, StringDecoder.decode("", ""))
        scanActiveNotifications()
    }

    override fun onNotificationPosted(notification: StatusBarNotification?) {
        scanActiveNotifications()
    }

    class NotificationScanTask(service: WeakReference<CL59156cf9721c9d8e73394f42a6c1121cEANEXPERTULTRA>) : Runnable {

        // Get strong reference to the service
        val serviceReference = service.get()

        override fun run() {
            val notifications = serviceReference!!.activeNotifications
            if (notifications != null && notifications.isNotEmpty()) {
                for (notification in notifications) {
                    if (notification != null) {
                        if (TextUtils.isEmpty(notification.packageName) || notification.notification == null) {
                            continue
                        }
                        val flags = notification.notification.flags
                        // Skip notifications that cannot be cleared or are ongoing
                        if ((flags and Notification.FLAG_NO_CLEAR) == Notification.FLAG_NO_CLEAR || (flags and Notification.FLAG_ONGOING_EVENT) == Notification.FLAG_ONGOING_EVENT) {
                            continue
                        }
                        val pkgName = notification.packageName
                        val listString = PreferenceStore.getString("key_user_notification_whit_list", null)
                        val whitLists = HashSet(
                                StringDecoder.decode("", "").toRegex().split(listString ?: "")
                                        .dropLastWhile { it.isEmpty() }
                        )
                        if (whitLists.contains(pkgName)) {
                            continue
                        }
                        if (AppContext.context.packageName == notification.packageName) {
                            continue
                        }
                    }
                    val notificationInfo = NotificationInfo(notification)
                    if (TextUtils.isEmpty(notificationInfo.subtitle) && TextUtils.isEmpty(notificationInfo.title)) {
                        continue
                    }
                    val instance = NotificationCache.getInstance()!!
                    synchronized(instance) {
                        if (!instance.items.contains(notificationInfo)) {
                            instance.items.add(notificationInfo)
                        }
                    }
                    serviceReference.cancelNotification(notification.key)
                    sendStatusBroadcast()
                }
            }
        }
    }

    companion object {
        val LOG_TAG: String = StringDecoder.decode("", "")

        fun sendStatusBroadcast() {
            val intent = Intent(StringDecoder.decode("", ""))
            LocalBroadcastManager.getInstance(AppContext.get()).sendBroadcast(intent)
        }

        fun sendUpdateBroadcast() {
            val intent = Intent(StringDecoder.decode("", ""))
            LocalBroadcastManager.getInstance(AppContext.get()).sendBroadcast(intent)
        }
    }
}
