package com.ralrobex.expert.app.cleanresult.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.databinding.ViewDataBinding
import app.stats2.Stats
import app.ui.BaseBindingActivity
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.dialog.CommonDialog
import com.ralrobex.expert.app.fc.permission.PermissionRequestActivity
import com.ralrobex.expert.lib.ToolRegistry
import com.ralrobex.expert.lib.log.Logger2
import com.ralrobex.expert.lib.utils.DeviceUtils
import com.ralrobex.expert.ultra.battlefield6.R
import java.util.ArrayList

/**
 * 单屏授权骨架
 * 子类通过 needsPermission() 声明是否需要处理权限
 */

abstract class BasePermissionActivity<BINDING : ViewDataBinding> : BaseBindingActivity<BINDING>() {

    protected val logTag: String = StringDecoder.decode(
        "",
        ""
    )
    val requestCode = 1011
    @JvmField
    var screenKey: String = ""
    @JvmField
    var rationaleDialog: CommonDialog? = null
    @JvmField
    var source: String = ""

    open fun needsPermission(): Boolean = true
    abstract fun getScreenKey(): String
    abstract fun onPermissionsReady()


    companion object {
        val PERMISSIONS = arrayOf(
            StringDecoder.decode(
                "",
                ""
            ),
            StringDecoder.decode(
                "",
                ""
            )
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == this.requestCode) {
            val deniedList = ArrayList<String>()
            permissions.forEachIndexed { index, permission ->
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    deniedList.add(permission)
                }
            }
            val denyArray = deniedList.toTypedArray()
            if (denyArray.isEmpty()) {
                logPermissionEvent()
                return
            }
            var permanentDenial = false
            for (value in denyArray) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, value)) {
                    permanentDenial = true
                    break
                }
            }
            if (permanentDenial) {
                if (rationaleDialog?.isVisible == true) {
                    rationaleDialog!!.dismissAllowingStateLoss()
                    rationaleDialog = null
                }
                val followUp =
                    if (screenKey == StringDecoder.decode(
                            "",
                            ""
                        ) || screenKey == StringDecoder.decode(
                            "",
                            ""
                        ) || screenKey == StringDecoder.decode(
                            "",
                            ""
                        ) || screenKey == StringDecoder.decode(
                            "",
                            ""
                        )
                    ) {
                        R.string.l4
                    } else if (screenKey == StringDecoder.decode(
                            "",
                            ""
                        )
                    ) {
                        R.string.l3
                    } else {
                        R.string.m4
                    }
                val builder = StringBuilder()
                builder.append(getString(followUp))

                val dialogBuilder: CommonDialog.Builder = CommonDialog.Builder()
                dialogBuilder.info.title = getString(R.string.le)
                dialogBuilder.info.message = builder.toString()
                dialogBuilder.info.extraListener = DialogClickListener(this, 2)
                dialogBuilder.setSecondaryButton(
                    getString(R.string.lb),
                    DialogClickListener(this, 3)
                )
                rationaleDialog = dialogBuilder.build()
                rationaleDialog!!.setCancelable(false)
                if (rationaleDialog != null) {
                    rationaleDialog!!.show(supportFragmentManager, logTag)
                }
            } else {
                Logger2.debug(
                    logTag,
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
                finish()
            }
        }
    }

    fun requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            savedFlag = true
            var intent = Intent(
                this,
                PermissionRequestActivity::class.java
            )
            intent.putExtra(PermissionRequestActivity.EXTRA_MODE, 1)
            startActivityForResult(intent, requestCode)
        } else {
            ActivityCompat.requestPermissions(this, PERMISSIONS, requestCode)
        }
        Stats.getInstance().reportWithValues(
            getScreenKey(),
            StringDecoder.decode(
                "",
                ""
            ),
            pageName,
            source
        )
    }

    override fun initViews(savedInstanceState: Bundle?) {
        screenKey = getScreenKey()
        source = intent.getStringExtra(StringDecoder.decode(
            "",
            ""
        )) ?: ""

        if (!needsPermission() || !ToolRegistry.tools.contains(screenKey) || DeviceUtils.isPermissionGranted()) {
            onPermissionsReady()
            return
        }

        if (getScreenKey() == StringDecoder.decode(
                "",
                ""
            )
        ) {
            Stats.getInstance().report(
                StringDecoder.decode(
                    "",
                    ""
                ), StringDecoder.decode(
                    "",
                    ""
                )
            )
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (rationaleDialog?.isVisible == true) {
                rationaleDialog!!.dismissAllowingStateLoss()
                rationaleDialog = null
            }
            val title = if (screenKey == StringDecoder.decode(
                    "",
                    ""
                ) || screenKey == StringDecoder.decode(
                    "",
                    ""
                ) || screenKey == StringDecoder.decode(
                    "",
                    ""
                ) || screenKey == StringDecoder.decode(
                    "",
                    ""
                )
            ) {
                R.string.l4
            } else if (screenKey == StringDecoder.decode(
                    "",
                    ""
                )
            ) {
                R.string.l3
            } else {
                R.string.lf
            }

            val dialogBuilder: CommonDialog.Builder = CommonDialog.Builder()
            dialogBuilder.info.title = getString(R.string.le)
            dialogBuilder.info.message = getString(title)
            dialogBuilder.setSecondaryButton(
                getString(R.string.l9),
                DialogClickListener(this, 0)
            )
            dialogBuilder.info.extraListener = DialogClickListener(this, 1)
            rationaleDialog = dialogBuilder.build()
            dialogBuilder.info.keyListener = ConsumeKeyListener()
            rationaleDialog!!.setCancelable(false)
            if (rationaleDialog != null) {
                rationaleDialog!!.show(supportFragmentManager, logTag)
            }
        } else {
            requestPermissions()
        }
    }

    fun logPermissionEvent() {
        Stats.getInstance().reportWithValues(
            getScreenKey(),
            StringDecoder.decode(
                "",
                ""
            ),
            pageName,
            source
        )
        onPermissionsReady()
    }

    fun logPermissionResult(isGo: Boolean) {
        if (getScreenKey() == StringDecoder.decode(
                "",
                ""
            )
        ) {
            Stats.getInstance().reportWithExtra(
                StringDecoder.decode(
                    "",
                    ""
                ),
                StringDecoder.decode(
                    "",
                    ""
                ),
                if (isGo) StringDecoder.decode(
                    "",
                    ""
                ) else StringDecoder.decode(
                    "",
                    ""
                )
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (resultCode != Activity.RESULT_OK) {
                    Logger2.debug(
                        logTag,
                        StringDecoder.decode(
                            "",
                            ""
                        )
                    )
                    return
                }
            } else if (!DeviceUtils.isPermissionGranted()) {
                Logger2.debug(
                    logTag,
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
                return
            }
            logPermissionEvent()
        }
    }
}
