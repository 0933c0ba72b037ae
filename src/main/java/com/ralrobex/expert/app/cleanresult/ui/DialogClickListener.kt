package com.ralrobex.expert.app.cleanresult.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.main.MainActivity

class DialogClickListener(
    private val host: BasePermissionActivity<*>,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                host.requestPermissions()
                host.logPermissionResult(true)

            }

            1 -> {
                val nonNullDialog = host.rationaleDialog!!
                nonNullDialog.dismissAllowingStateLoss()
                host.finish()
                host.logPermissionResult(false)
                host.startActivity(
                    MainActivity.createIntent(
                        host,
                        StringDecoder.decode("", "")
                    )
                )

            }

            2 -> {
                val nonNullDialog = host.rationaleDialog!!
                nonNullDialog.dismissAllowingStateLoss()
                host.finish()
            }

            else -> {
                val reqCode: Int = host.requestCode
                host.savedFlag=true
                runCatching {
                    val intent = Intent()
                    intent.setAction(StringDecoder.decode("", ""))
                    intent.setData(
                        Uri.fromParts(
                            StringDecoder.decode("", ""),
                            host.applicationContext.packageName,
                            null
                        )
                    )
                    host.startActivityForResult(intent, reqCode)
                }
            }
        }
    }

}
