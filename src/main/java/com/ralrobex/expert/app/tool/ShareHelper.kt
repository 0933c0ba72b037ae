package com.ralrobex.expert.app.tool

import android.content.Intent
import android.os.Build
import app.status.ItemInfo
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.lib.utils.AppContext

/** Sharing the app: the apps that take a shared text, and the share sent to one of them. */
class ShareHelper private constructor() {

    /**
     * Built fresh for each query and share, so both carry the current text.
     */
    private fun shareIntent(): Intent = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, getShareText())

    /** The installed apps that accept a shared text. */
    fun queryShareTargets(): List<ItemInfo> {
        val pm = AppContext.context.packageManager
        // Flags 0 match every activity that accepts the intent, not only default ones.
        return pm.queryIntentActivities(shareIntent(), 0).map {
            ItemInfo(it.loadLabel(pm), it.loadIcon(pm), it.activityInfo.packageName, it.activityInfo.name)
        }
    }

    fun getShareTargets(): List<ItemInfo> = queryShareTargets()

    fun startShare(item: ItemInfo?) {
        // A null pick does nothing.
        if (item == null) return
        val intent = shareIntent()
            .setClassName(item.packageName, item.activityName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        AppContext.context.startActivity(intent)
    }

    companion object {
        private val instance = ShareHelper()

        @JvmStatic
        fun getInstance(): ShareHelper = instance

        /** The text a share carries: the app's link. */
        @JvmStatic
        fun getShareText(): String = StringDecoder.decode("", "") + AppContext.context.packageName

        @JvmStatic
        fun getDeviceInfo(): String = Build.BRAND + " " + Build.MODEL + " " + Build.VERSION.SDK_INT
    }
}
