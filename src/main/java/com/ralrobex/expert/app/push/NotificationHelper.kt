package com.ralrobex.expert.app.push

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.widget.RemoteViews
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.applovin.mediation.adapters.b_2
import com.ralrobex.expert.app.SplashActivity
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.filecleaner.BatteryFuncConfigs
import com.ralrobex.expert.app.fc.ui.JunkScanActivity
import com.ralrobex.expert.app.fc.process.AppProcessActivity
import com.ralrobex.expert.app.fc.util.IntentFactory
import com.ralrobex.expert.app.fc.ui.JunkCleanActivity
import com.ralrobex.expert.app.fc.ui.VirusScanActivity
import com.ralrobex.expert.app.fc.ui.photo.PhotoReviewActivity
import com.ralrobex.expert.app.fc.ui.photo.PhotoBrowseActivity
import com.ralrobex.expert.app.filecleaner.ui.photo.PhotoCompressActivity
import com.ralrobex.expert.app.fc.ui.photo.PhotoCleanupActivity
import com.ralrobex.expert.app.fc.ui.photo.SimilarPhotoActivity
import com.ralrobex.expert.app.main.MainActivity
import com.ralrobex.expert.lib.utils.AppContext
import com.ralrobex.expert.lib.utils.BitmapUtils
import com.ralrobex.expert.lib.utils.RomUtils
import com.ralrobex.expert.ultra.battlefield6.R
import logging.AdLogger

object NotificationHelper {
    val EXTRA_TARGET = StringDecoder.decode("", "")
    val EXTRA_SOURCE = StringDecoder.decode("", "")
    fun buildNotification(
        context: Context,
        message: PushMessage,
        channelId: String,
        tag: String,
        isFullScreen: Boolean
    ): NotificationCompat.Builder {
        // The custom layouts are swapped depending on OS version and ROM
        val sdkInt = Build.VERSION.SDK_INT
        val layoutId = if (sdkInt >= 28 && (!RomUtils.isBrand("MIUI") || sdkInt != 28) && sdkInt < 31
        ) R.layout.notification_push_large else R.layout.notification_push_small
        val layoutId2 = if (RomUtils.isBrand("VIVO") && sdkInt <= 27
        ) R.layout.notification_push_small else R.layout.notification_push_large
        val cview = createRemoteViews(context, layoutId, message)
        val eview = createRemoteViews(context, layoutId2, message)
        val action = StringDecoder.decode("", "")
        val pk: String = message.key
        val intents = ArrayList<Intent>()
        val navIntent = MainActivity.createIntent(
            context, action
        ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intents.add(navIntent)
        var actualKey = pk
        if (pk == PushCodes.secondaryTag) {
            actualKey = PushCodes.primaryTag
        }
        var buttonIntent: Intent? = null
        when (actualKey) {
            StringDecoder.decode("", "") -> {
                buttonIntent = MainActivity.createIntent(context, "")
            }

            StringDecoder.decode("", "") -> {
                val config =
                    BatteryFuncConfigs.forFlavor(StringDecoder.decode("", ""))
                buttonIntent = config.intentFactory(
                    context,
                    StringDecoder.decode("", ""),
                    ""
                )
            }

            StringDecoder.decode("", "") -> {
                val config =
                    BatteryFuncConfigs.forFlavor(StringDecoder.decode("", ""))
                buttonIntent = config.intentFactory(
                    context,
                    StringDecoder.decode("", ""),
                    ""
                )
            }

            StringDecoder.decode("", "") -> buttonIntent =
                JunkScanActivity.Launcher.createIntent(
                    context,
                    PushPrefs.prefs().getString(
                        StringDecoder.decode(
                            "",
                            ""
                        ), ""
                    )!!,
                    StringDecoder.decode("", ""), true
                )

            StringDecoder.decode("", "") -> buttonIntent =
                PhotoReviewActivity.createIntent(
                    context, StringDecoder.decode("", "")
                )

            StringDecoder.decode("", "") -> buttonIntent =
                PhotoBrowseActivity.createIntent(
                    context, StringDecoder.decode("", "")
                )

            StringDecoder.decode("", "") -> buttonIntent =
                JunkScanActivity.Launcher.createIntent(
                    context,
                    PushPrefs.prefs().getString(
                        StringDecoder.decode(
                            "",
                            ""
                        ), ""
                    )!!,
                    StringDecoder.decode("", ""), false
                )

            StringDecoder.decode("", "") -> buttonIntent =
                IntentFactory.newIntentWithExtras(
                    context, StringDecoder.decode("", ""), "", AppProcessActivity::class.java
                )

            StringDecoder.decode("", "") -> buttonIntent =
                JunkCleanActivity.Launcher.createIntent(
                    context, StringDecoder.decode("", "")
                )

            StringDecoder.decode("", "") -> buttonIntent =
                VirusScanActivity.VirusScanLauncher.createIntent(
                    context, StringDecoder.decode("", ""), ""
                )

            StringDecoder.decode("", "") -> {
                val action2 = StringDecoder.decode("", "")
                buttonIntent = Intent(
                    context,
                    PhotoCompressActivity::class.java
                )
                if (context !is AppCompatActivity) {
                    buttonIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                buttonIntent.putExtra(
                    StringDecoder.decode(
                        "",
                        ""
                    ), action2
                )
            }

            StringDecoder.decode("", "") -> buttonIntent =
                IntentFactory.newIntentWithExtras(
                    context, StringDecoder.decode("", ""), "", AppProcessActivity::class.java
                )

            StringDecoder.decode("", "") -> buttonIntent =
                SimilarPhotoActivity.SimilarPhotoLauncher.createIntent(
                    context, StringDecoder.decode("", "")
                )

            StringDecoder.decode("", "") -> buttonIntent =
                PhotoCleanupActivity.createIntent(
                    context, StringDecoder.decode("", "")
                )

            else -> {}
        }
        if (buttonIntent != null) {
            buttonIntent.putExtra(
                StringDecoder.decode(
                    "",
                    ""
                ), StringDecoder.decode("", "") + pk
            )
                .putExtra(
                    StringDecoder.decode(
                        "",
                        ""
                    ), pk
                )
                .putExtra(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                .putExtra(
                    StringDecoder.decode(
                        "",
                        ""
                    ), if (isFullScreen) StringDecoder.decode("", "") else StringDecoder.decode("", "")
                )
                .putExtra(
                    StringDecoder.decode("", ""),
                    if (listOf(PushTag.SCHEDULED, PushTag.TRIGGERED, PushTag.RESIDENT).any {
                            it.value == tag
                        }
                    ) tag else ""
                )
            intents.add(buttonIntent)
        }
        intents.add(
            SplashActivity.newIntent(
                context, action, pk
            )
        )
        val array = intents.toTypedArray<Intent?>()
        val pi = PendingIntent.getActivities(
            context, PushCodes.lookupCode(pk), array,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val build = NotificationCompat.Builder(context, channelId).setCustomContentView(cview)
            .setCustomBigContentView(eview)
            .setContentIntent(pi)
        val delete = Intent(StringDecoder.decode("", ""))
        delete.putExtra(StringDecoder.decode("", ""), pk)
        delete.putExtra(
            StringDecoder.decode(
                "",
                ""
            ), if (isFullScreen) StringDecoder.decode("", "") else StringDecoder.decode("", "")
        )
        delete.putExtra(StringDecoder.decode("", ""), tag)
        val deletePi = PendingIntent.getBroadcast(
            context,
            PushCodes.lookupCode(pk),
            delete,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        build.setDeleteIntent(deletePi)
        build.setSmallIcon(R.drawable.ic_notification_small)
        build.setChannelId(channelId)
        build.setAutoCancel(true)
        if (isFullScreen) {
            val receiver = createRemoteViews(context, R.layout.notification_push_heads_up, message)
            build.setCustomHeadsUpContentView(receiver)
                .setFullScreenIntent(pi, true)
        }
        build.setWhen(System.currentTimeMillis())
        return build
    }

    fun createRemoteViews(
        packageContext: Context,
        layoutId: Int,
        message: PushMessage
    ): RemoteViews {
        val remoteViews = RemoteViews(packageContext.packageName, layoutId)
        val payload = message.payload
        remoteViews.setImageViewResource(R.id.iv_push_icon, payload.iconId)

        if (message.key == StringDecoder.decode("", "")) {
            val cPkgName = PushPrefs.prefs().getString(
                StringDecoder.decode("", ""),
                ""
            )!!;
            if (cPkgName.length <= 0) {
                // do nothing
            } else {
                val bitmap: Bitmap? = let {
                    if (TextUtils.isEmpty(
                            cPkgName
                        )
                    ) BitmapUtils.defaultBitmap() else let {
                        var icon: Bitmap? = null
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                icon = BitmapUtils.loadAppIcon(
                                    AppContext.context.getPackageManager(), cPkgName
                                )
                            } else {
                                icon = (AppContext.context.getPackageManager()
                                    .getApplicationIcon(cPkgName) as BitmapDrawable).bitmap
                            }
                            if (icon != null) {
                                val aint = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,139f,AppContext.context.resources.displayMetrics);
                                val tmpResult: Bitmap? = BitmapUtils.scaleBitmap(icon,aint.toInt(), aint.toInt())
                                val result: Bitmap? = if (tmpResult != null && !tmpResult.isRecycled()) tmpResult.copy(
                                    tmpResult.getConfig(),
                                    false
                                ) else icon
                                if (result != null && !result.isRecycled()) {
                                    return@let result
                                }
                            }
                        } catch (oom: OutOfMemoryError) {
                            oom.printStackTrace()
                            System.gc()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } catch (e: ExceptionInInitializerError) {
                            e.printStackTrace()
                        }
                        BitmapUtils.defaultBitmap()
                    }
                }

                val drawable =
                    if (bitmap == BitmapUtils.defaultBitmap()) {
                        null
                    } else {
                        bitmap
                    }

                remoteViews.setImageViewBitmap(
                    R.id.iv_push_icon,
                    drawable,
                );
            }
        }
        remoteViews.setTextViewText(R.id.tv_push_title, HtmlCompat.fromHtml(payload.title, HtmlCompat.FROM_HTML_MODE_LEGACY))
        remoteViews.setTextViewText(R.id.tv_push_text, payload.text)
        return remoteViews
    }

    fun notifySafely(context: Context, nid: Int, notification: Notification) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
            ContextCompat.checkSelfPermission(
                context,
                StringDecoder.decode(
                    "",
                    ""
                )
            ) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            NotificationManagerCompat.from(context).notify(nid, notification)
            NotificationManagerCompat.from(context).notify(nid, notification)
        }
    }

    fun canShowFullScreenIntent(): Boolean {
        if (PushPrefs.isSupported()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                val nm =
                    AppContext.currentContext()
                        .getSystemService(StringDecoder.decode("", ""))
                if (!(nm as NotificationManager).canUseFullScreenIntent()) {
                    AdLogger.log(
                        b_2.k(
                            "", "", AdLogger.Companion,
                            "", ""
                        )
                    )
                    return false
                } else AdLogger.log(
                    b_2.k(
                        "", "", AdLogger.Companion,
                        "", ""
                    )
                )
            } else {
                AdLogger.log(
                    b_2.k(
                        "", "", AdLogger.Companion,
                        "", ""
                    )
                )
            }
            return true
        }
        return false
    }
}
