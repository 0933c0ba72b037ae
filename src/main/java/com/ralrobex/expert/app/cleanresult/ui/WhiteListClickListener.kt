package com.ralrobex.expert.app.cleanresult.ui

import com.ralrobex.expert.app.fc.ui.AccessListActivity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.push.PushConfig
import com.ralrobex.expert.lib.log.Logger2
import com.ralrobex.expert.lib.utils.AppContext
import com.ralrobex.expert.lib.utils.AppInfo
import app.databinding.ListBaseBinding
import app.notification.ForegroundNotifier
import app.notification.NotificationCache
import attribution.AttributionUtils
import prefs.PreferenceStore
import app.stats2.Stats
import java.util.Arrays

class WhiteListClickListener(
    val activity: AccessListActivity,
    val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                Stats.getInstance().reportWithValues(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode(
                        "",
                        ""
                    ),
                    activity.pageName,
                    activity.sourcePath
                )
                val binding = activity.binding!! as ListBaseBinding
                AttributionUtils.persistSwitch(!binding.emptyStateView.isSelected)
                binding.emptyStateView.updateSelection(!binding.emptyStateView.isSelected, false)
                binding.dividerView.visibility =
                    if (AttributionUtils.isHidden()) View.GONE else View.VISIBLE
                if (!binding.emptyStateView.isSelected) {
                    val instanceHolder = NotificationCache.getInstance()!!
                    synchronized(instanceHolder) { instanceHolder.items.clear() }
                    val notificationId =
                        if (PushConfig.applyRemoteFlag()) 8002 else 8001
                    if (!AttributionUtils.isHidden()) {
                        ForegroundNotifier.notificationManager.cancel(notificationId)
                    }
                }
            }

            else -> {
                val `object` = v.tag
                if (`object` is AppInfo) {
                    // Toggles the tapped app in the stored notification white list
                    val appInfo = `object`
                    val originValue = PreferenceStore.getString(
                        "key_user_notification_whit_list",
                        null
                    )!!
                    val list2 = HashSet<String>(
                        Arrays.asList<String>(
                            *originValue.split(Regex(StringDecoder.decode("", "")))
                                .dropLastWhile { it.isEmpty() }.toTypedArray<String>()
                        )
                    )
                    if (appInfo.whitelisted) {
                        if (list2.contains(appInfo.packageName)) {
                            list2.remove(appInfo.packageName)
                            val builder = StringBuilder()
                            val it: Iterator<String> = list2.iterator()
                            while (it.hasNext()) {
                                val s = it.next()
                                if (!TextUtils.isEmpty(s)) {
                                    builder.append("#$s")
                                }
                            }
                            val newPref = builder.toString()
                            Logger2.info(
                                StringDecoder.decode(
                                    "",
                                    ""
                                ),
                                StringDecoder.decode(
                                    "",
                                    ""
                                ) + appInfo + StringDecoder.decode(
                                    "",
                                    ""
                                ) + originValue
                            )
                            if (TextUtils.isEmpty(newPref)) {
                                AttributionUtils.saveWhiteList(StringDecoder.decode("", ""))
                            } else {
                                AttributionUtils.saveWhiteList(newPref)
                            }
                        }
                        appInfo.whitelisted = false
                        val intent2 =
                            Intent(StringDecoder.decode("", ""))
                        LocalBroadcastManager.getInstance(AppContext.getContext())
                            .sendBroadcast(intent2)
                    } else {
                        if (!list2.contains(appInfo.packageName)) {
                            AttributionUtils.saveWhiteList("$originValue#" + appInfo.packageName)
                            Logger2.info(
                                StringDecoder.decode(
                                    "",
                                    ""
                                ),
                                StringDecoder.decode(
                                    "",
                                    ""
                                ) + appInfo + StringDecoder.decode(
                                    "",
                                    ""
                                ) + originValue + "#" + appInfo.packageName
                            )
                        }
                        appInfo.whitelisted = true
                    }
                    Stats.getInstance().reportWithValues(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode(
                            "",
                            ""
                        ),
                        activity.pageName,
                        activity.sourcePath
                    )
                }
            }
        }
    }

}
