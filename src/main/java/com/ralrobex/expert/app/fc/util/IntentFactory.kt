package com.ralrobex.expert.app.fc.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.lib.utils.AppContext

object IntentFactory {

    @JvmField
    val EXTRA_FIRST: String = StringDecoder.decode("", "")
    @JvmField
    val EXTRA_SECOND: String = StringDecoder.decode("", "")
    @JvmStatic
    fun createPackageSettingsIntent(): Intent {
        return Intent(
            StringDecoder.decode(
                "",
                ""
            )
        ).apply {
            data = Uri.parse(
                StringDecoder.decode("", "") +
                        AppContext.context.packageName
            )
        }
    }

    @JvmStatic
    fun newIntentWithExtras(context: Context, first: String, second: String, target: Class<*>): Intent {
        return Intent(context, target).apply {
            putExtra(EXTRA_FIRST, first)
            putExtra(EXTRA_SECOND, second)
            if (context !is Activity) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }
}
