package com.ralrobex.expert.app.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ralrobex.expert.app.StringDecoder

class PackageChangeReceiver(private val callback: (String) -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val pkg = intent.data!!.schemeSpecificPart!!
        if (pkg == context.packageName) return
        if (intent.getBooleanExtra(StringDecoder.decode("", ""), false)) return
        when (intent.action ?: return) {
            StringDecoder.decode("", "") -> {
                val label = runCatching {
                    context.packageManager.getApplicationInfo(pkg, 0).loadLabel(context.packageManager).toString()
                }.getOrDefault("")
                PushConfig.getPrefs().edit().putString(StringDecoder.decode("", ""), label).apply()
                PushConfig.getPrefs().edit().putString(StringDecoder.decode("", ""), pkg).apply()
            }
            StringDecoder.decode("", "") -> {
                val label = runCatching {
                    context.packageManager.getApplicationInfo(pkg, 0).loadLabel(context.packageManager).toString()
                }.getOrDefault("")
                PushConfig.getPrefs().edit().putString(StringDecoder.decode("", ""), label).apply()
                PushConfig.getPrefs().edit().putString(StringDecoder.decode("", ""), pkg).apply()
                callback(StringDecoder.decode("", ""))
            }
            StringDecoder.decode("", "") -> {
                callback(StringDecoder.decode("", ""))
            }
        }
    }
}
