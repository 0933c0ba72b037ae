package app.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.fc.flavor.AntivirusConfirmHelper
import com.ralrobex.expert.app.cleanresult.ui.NotificationProxyActivity
import com.ralrobex.expert.lib.utils.AppContext
import com.ralrobex.expert.lib.utils.BitmapUtils
import com.ralrobex.expert.ultra.battlefield6.R

object NotificationHelper {
    @JvmField
    val alertGroupKey: String = StringDecoder.decode("", "")

    @JvmField
    val summaryGroupKey: String = StringDecoder.decode("", "")

    @JvmStatic
    fun createNotification(): Notification? {
        val remoteViews: RemoteViews = createRemoteViews(R.layout.fv)
        val remoteViewsAction: RemoteViews? = createRemoteViews(R.layout.fw)
        NotificationChannelHelper.createChannel(
            AppContext.context!!,
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(AppContext.context!!, StringDecoder.decode("", ""))
        builder.setOnlyAlertOnce(true)
        builder.setSmallIcon(R.mipmap.a5)
        builder.setWhen(System.currentTimeMillis())
        if (Build.VERSION.SDK_INT >= 31) {
            builder.setCustomContentView(remoteViews).setCustomBigContentView(remoteViewsAction)
        } else {
            builder.setCustomContentView(remoteViewsAction)
        }
        builder.setGroup(summaryGroupKey).setGroupSummary(false).setPriority(2)
        val notification: Notification = builder.setOngoing(true).build()
        notification.flags = notification.flags or 32
        return notification
    }

    @JvmStatic
    fun createSummaryNotification(): Notification? {
        val remoteViews: RemoteViews = createLayoutViews(R.layout.ge)
        val remoteViewsAction: RemoteViews? = createLayoutViews(R.layout.gf)
        NotificationChannelHelper.createChannel(
            AppContext.context!!,
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(AppContext.context!!, StringDecoder.decode("", ""))
        builder.setOnlyAlertOnce(true)
        builder.setSmallIcon(R.mipmap.a5)
        builder.setWhen(System.currentTimeMillis())
        if (Build.VERSION.SDK_INT >= 31) {
            builder.setCustomContentView(remoteViews).setCustomBigContentView(remoteViewsAction)
        } else {
            builder.setCustomContentView(remoteViewsAction)
        }
        builder.setGroup(alertGroupKey).setGroupSummary(false).setPriority(2)
        val notification: Notification = builder.setOngoing(true).build()
        notification.flags = notification.flags or 64
        return notification
    }

    fun createRemoteViews(layoutId: Int): RemoteViews {
        val remoteViews: RemoteViews = RemoteViews(AppContext.context!!.getPackageName(), layoutId)
        val intent: Intent = Intent(StringDecoder.decode("", ""))
        intent.putExtra(StringDecoder.decode("", ""), 5005)
        intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        // From Android 12 on, the broadcast intent is handed over through an activity
        var pendingIntent: PendingIntent? =
            if (Build.VERSION.SDK_INT >= 31) {
                val activityIntent = Intent(AppContext.context, NotificationProxyActivity::class.java)
                activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activityIntent.putExtra(StringDecoder.decode("", ""), intent)
                PendingIntent.getActivity(
                    AppContext.context,
                    10001,
                    activityIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            } else PendingIntent.getBroadcast(
                AppContext.context, 10001, intent, PendingIntent.FLAG_UPDATE_CURRENT
            )
        remoteViews.setOnClickPendingIntent(R.id.py, pendingIntent)
        val items: java.util.ArrayList<NotificationInfo> = NotificationCache.getInstance()?.items!!
        remoteViews.setTextViewText(R.id.z0, items.size.toString())
        val arrayList: kotlin.collections.MutableList<String?> = ArrayList<String?>()
        var i: Int = 0
        val size: Int = items.size
        while (i < size) {
            val notificationInfo: NotificationInfo = items.get(i)
            if (!arrayList.contains(notificationInfo.packageName)) {
                arrayList.add(notificationInfo.packageName)
            }
            if (arrayList.size == 4) {
                break
            }
            i++
        }
        remoteViews.setTextViewText(R.id.yz, if (arrayList.size == 4) AppContext.context!!.getString(R.string.nn) else "")
        var i2: Int = 0
        val size2: Int = arrayList.size
        while (i2 < size2) {
            val str: String? = arrayList.get(i2)
            if (i2 != 0) {
                if (i2 != 1) {
                    if (i2 == 2) {
                        remoteViews.setImageViewBitmap(R.id.lz, BitmapUtils.getBitmap(str))
                    }
                } else {
                    remoteViews.setImageViewBitmap(R.id.ly, BitmapUtils.getBitmap(str))
                    remoteViews.setImageViewBitmap(R.id.lz, null)
                }
            } else {
                remoteViews.setImageViewBitmap(R.id.lx, BitmapUtils.getBitmap(str))
                remoteViews.setImageViewBitmap(R.id.ly, null)
                remoteViews.setImageViewBitmap(R.id.lz, null)
            }
            i2++
        }
        remoteViews.setTextViewText(R.id.xo, AppContext.context!!.getString(R.string.no))
        remoteViews.setTextViewText(R.id.dg, AppContext.context!!.getString(R.string.k7))
        return remoteViews
    }

    fun createLayoutViews(layoutId: Int): RemoteViews {
        val remoteViews: RemoteViews = RemoteViews(AppContext.context!!.getPackageName(), layoutId)
        remoteViews.setOnClickPendingIntent(R.id.nd, createPendingIntent(5000))
        remoteViews.setOnClickPendingIntent(R.id.na, createPendingIntent(5001))
        remoteViews.setOnClickPendingIntent(R.id.nc, createPendingIntent(5005))
        remoteViews.setOnClickPendingIntent(R.id.nb, createPendingIntent(5009))
        when (layoutId) {
            R.layout.ge -> {
                AntivirusConfirmHelper
                remoteViews.setImageViewResource(R.id.nb, R.drawable.jj)
            }

            R.layout.gf -> {
                remoteViews.setTextViewText(R.id.zn, AppContext.context!!.getString(R.string.nm))
                remoteViews.setTextViewText(R.id.zk, AppContext.context!!.getString(R.string.mz))
                remoteViews.setTextViewText(R.id.zm, AppContext.context!!.getString(R.string.pa))
                AntivirusConfirmHelper
                remoteViews.setImageViewResource(R.id.jy, R.drawable.jj)
                AntivirusConfirmHelper
                remoteViews.setTextViewText(R.id.zl, AppContext.context!!.getString(R.string.a7))
            }
        }
        return remoteViews
    }

    fun createPendingIntent(requestCode: Int): PendingIntent? {
        val intent: Intent = Intent(StringDecoder.decode("", ""))
        intent.putExtra(StringDecoder.decode("", ""), requestCode)
        return if (Build.VERSION.SDK_INT >= 31) {
            val activityIntent = Intent(AppContext.context, NotificationProxyActivity::class.java)
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activityIntent.putExtra(StringDecoder.decode("", ""), intent)
            PendingIntent.getActivity(
                AppContext.context,
                requestCode,
                activityIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else PendingIntent.getBroadcast(
            AppContext.context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
}
