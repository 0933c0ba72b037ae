package com.ralrobex.expert.app.fc.ui

import com.ralrobex.expert.app.cleanresult.ui.BaseFunctionActivity
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import attribution.AttributionUtils
import com.applovin.mediation.adapters.b_2
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.fc.permission.PermissionRequestActivity
import com.ralrobex.expert.app.fc.service.CL59156cf9721c9d8e73394f42a6c1121cEANEXPERTULTRA
import com.ralrobex.expert.app.main.MainActivity
import com.ralrobex.expert.app.tool.EventLogger
import com.ralrobex.expert.lib.log.Logger2
import com.ralrobex.expert.lib.utils.DeviceUtils
import com.ralrobex.expert.ultra.battlefield6.R
import app.databinding.SingleViewBinding
import app.notification.PermissionManager
import app.clean.ui.BasePresenter
import presenter.ResourcePresenter
import app.stats2.Stats
import app.viewmodel2.ProgressViewModel

class FunctionGuideActivity : BaseFunctionActivity<SingleViewBinding, ProgressViewModel>(),
    View.OnClickListener {
    companion object {
        @JvmStatic
        fun launch(activity: Activity, value: String?, source: String) {
            val intent = if (AttributionUtils.isAttributed()) {
                Intent(activity, NotificationCleanActivity::class.java)
            } else {
                Intent(activity, FunctionGuideActivity::class.java)
            }
            intent.putExtra(
                StringDecoder.decode(
                    "",
                    ""
                ), source
            )
            intent.putExtra(
                StringDecoder.decode("", ""),
                EventLogger.normalizeValue(value)
            )
            activity.startActivity(intent)
        }
    }

    val requestCode2 = 1022

    fun requestPermission() {
        Stats.getInstance().reportWithValues(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            title.toString(), source
        )
        permClicked = true
        val remoteConfig2 = PermissionRequestActivity.EXTRA_MODE
        val intent = Intent(
            this,
            PermissionRequestActivity::class.java
        )
        intent.putExtra(remoteConfig2, 2)
        startActivityForResult(intent, requestCode2)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val msg = Message.obtain()
        msg.obj = "com.ralrobex.expert.app"
        msg.what = b_2.c(100000)
        Handler(Looper.getMainLooper()).sendMessage(msg)
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            requestCode2 -> {
                if (resultCode != Activity.RESULT_OK) {
                    Logger2.debug(
                        StringDecoder.decode(
                            "",
                            ""
                        ),
                        StringDecoder.decode(
                            "",
                            ""
                        )
                    )
                    return
                }
                Stats.getInstance().reportWithValues(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode(
                        "",
                        ""
                    ),
                    title.toString(), source
                )
            }

            1005 -> {
                if (!PermissionManager.getInstance()!!
                        .hasNotificationPermission()
                ) {
                    return
                }
                if (!DeviceUtils.onEmpty()) {
                    requestPermission()
                    return
                }
            }

            else -> return
        }
        AttributionUtils.setAttributed(true)
        NotificationCleanActivity.start(this, title.toString(), source)
        CL59156cf9721c9d8e73394f42a6c1121cEANEXPERTULTRA.sendUpdateBroadcast()
        finish()
    }

    override fun onBackPressed() {
        b_2.v("com.ralrobex.expert.app.intent", "context", "com.ralrobex.expert.app", "index", 72000)
        super.onBackPressed()
        startActivity(
            MainActivity.createIntent(
                this, StringDecoder.decode(
                    "",
                    ""
                )
            )
        )
    }

    override fun getScreenKey() =
        StringDecoder.decode("", "")


    override fun onPermissionsReady() {
        if (AttributionUtils.isAttributed()) {
            startActivity(NotificationCleanActivity.createIntent(this, title.toString()))
            finish()
        } else {
            super.onPermissionsReady()
            Stats.getInstance().reportWithValues(
                StringDecoder.decode(
                    "",
                    ""
                ), StringDecoder.decode("", ""), title.toString(), source
            )
        }
    }

    override fun createModel(): ProgressViewModel? {
        return null
    }

    override fun createResourceHolder(): BasePresenter<*>? {
        return ResourcePresenter(this)
    }

    // Returns false once after a permission request was started, then resets the flag
    override fun isEnabled(): Boolean {
        val requested = permClicked
        if (requested) {
            Logger2.debug(
                StringDecoder.decode(
                    "",
                    ""
                ),
                StringDecoder.decode(
                    "",
                    ""
                )
            )
            permClicked = false
        }
        return !requested
    }

    override fun getLayoutId(): Int {
        return R.layout.aj
    }

    override fun onClick(v: View) {
        Stats.getInstance().reportWithValues(
            StringDecoder.decode("", ""),
            StringDecoder.decode(
                "",
                ""
            ), title.toString(), source
        )
        if (!PermissionManager.getInstance()!!
                .hasNotificationPermission()
        ) {
            permClicked = true
            PermissionManager.getInstance()!!.openAppSettings(this)
        } else if (!DeviceUtils.onEmpty()) {
            requestPermission()
        } else if (!AttributionUtils.isAttributed()) {
            AttributionUtils.setAttributed(true)
            NotificationCleanActivity.start(this, title.toString(), source)
            CL59156cf9721c9d8e73394f42a6c1121cEANEXPERTULTRA.sendUpdateBroadcast()
            finish()
        }
    }

    override fun getTitleResId(): Int {
        return R.string.pa
    }

}
