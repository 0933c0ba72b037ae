package com.ralrobex.expert.app.fc.flavor

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.feature.battery.BatteryActivity
import com.ralrobex.expert.app.fc.device.activity.DeviceInfoActivity
import com.ralrobex.expert.app.fc.folder.FolderActivity
import com.ralrobex.expert.app.fc.permission.manager.PermissionManagerActivity
import com.ralrobex.expert.app.fc.process.AppProcessActivity
import com.ralrobex.expert.app.fc.uninstallapp.UninstallAppActivity
import com.ralrobex.expert.app.fc.util.IntentFactory.newIntentWithExtras

class ActivityIntentFactory(private val type: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(contextArg: Any?, triggerArg: Any?, bigArg: Any?): Any? {
        return when (type) {
            0 -> newIntentWithExtras(contextArg as Context, triggerArg as String, bigArg as String, AppProcessActivity::class.java)
            1 -> newIntentWithExtras(contextArg as Context, triggerArg as String, bigArg as String, DeviceInfoActivity::class.java)
            2 -> {
                val context = contextArg as Context
                val trigger = triggerArg as String
                val big = bigArg as String
                val intent = Intent(context, UninstallAppActivity::class.java)
                if (big.isNotEmpty()) intent.putExtra(StringDecoder.decode("", ""), big)
                if (context !is AppCompatActivity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra(StringDecoder.decode("", ""), trigger)
                intent
            }
            3 -> newIntentWithExtras(contextArg as Context, triggerArg as String, bigArg as String, PermissionManagerActivity::class.java)
            4 -> {
                val context = contextArg as Context
                val trigger = triggerArg as String
                val big = bigArg as String
                val intent = Intent(context, BatteryActivity::class.java)
                if (big.isNotEmpty()) intent.putExtra(StringDecoder.decode("", ""),      big)
                if (context !is AppCompatActivity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra(StringDecoder.decode("", ""), trigger)
                intent
            }
            else -> {
                val context = contextArg as Context
                val trigger = triggerArg as String
                val big = bigArg as String
                val intent = Intent(context, FolderActivity::class.java)
                if (big.isNotEmpty()) intent.putExtra(StringDecoder.decode("", ""), big)
                if (context !is AppCompatActivity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra(StringDecoder.decode("", ""), trigger)
                intent
            }
        }
    }
}
