package com.ralrobex.expert.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.media3.common.util.g_2
import app.databinding.GridBaseBinding
import app.notification.PermissionManager
import prefs.PreferenceStore
import app.stats2.Stats
import app.ui.BaseBindingActivity
import com.applovin.mediation.adapters.b_2
import com.ralrobex.expert.app.push.PushConfig

class SettingsActivity : BaseBindingActivity<GridBaseBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        logClockOffset()
        super.onCreate(savedInstanceState)

        val hasPermission = PermissionManager.getInstance()!!.hasNotificationPermission()
        if (!hasPermission) {
            val selected = false
            binding!!.leftPanel.setSwitcherSelectedStatus(selected)
        } else {
            val panelBinding = binding!!
            val pushEnabled = PushConfig.applyRemoteFlag()
            panelBinding.leftPanel.updateSelection(pushEnabled, true)
        }

        val switchListener = ClickHandler(this, 0)
        binding!!.leftPanel.setSwitcherClickListener(switchListener)
        val panelHidden = binding!!.leftPanel.visibility == View.GONE
        if (panelHidden) {
            val hidden = View.GONE
            binding!!.titleText.visibility = hidden
        }

        val topListener = ClickHandler(this, 1)
        binding!!.topPanel.setSwitcherRootClickListener(topListener)
        val rightListener = ClickHandler(this, 2)
        binding!!.rightPanel.setSwitcherRootClickListener(rightListener)
        val centerListener = ClickHandler(this, 3)
        binding!!.centerPanel.setSwitcherRootClickListener(centerListener)
        val sideListener = ClickHandler(this, 4)
        binding!!.sidePanel.setSwitcherRootClickListener(sideListener)

        val bottomPanel = binding!!.bottomPanel
        val bottomVisibility = if (Constants.trueValue) View.VISIBLE else View.GONE
        bottomPanel.visibility = bottomVisibility

        val bottomListener = ClickHandler(this, 5)
        binding!!.bottomPanel.setSwitcherRootClickListener(bottomListener)

        g_2.A(
            "vv56NxKDKu69+mkmJJ4l3ro=\n",
            "zZsOQ3vtTbE=\n",
            Stats.getInstance(),
            StringDecoder.decode("", "")
        )
    }

    override fun isEnabled(): Boolean {
        val enabled = false
        return enabled
    }

    override fun getLayoutId(): Int {
        val layoutId = com.ralrobex.expert.ultra.battlefield6.R.layout.ax
        return layoutId
    }

    override fun getTitleResId(): Int {
        val titleId = com.ralrobex.expert.ultra.battlefield6.R.string.pp
        return titleId
    }

    override fun initViews(savedInstanceState: Bundle?) {
        logClockOffset()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        logClockOffset()
        super.onActivityResult(requestCode, resultCode, data)
        val permissionRequestCode = 1005
        if (requestCode == permissionRequestCode) {
            val hasPermission = PermissionManager.getInstance()!!.hasNotificationPermission()
            val pushEnabled: Boolean
            if (!hasPermission) {
                pushEnabled = false
            } else {
                pushEnabled = PushConfig.applyRemoteFlag()
            }
            val prefKey = StringDecoder.decode("", "")
            PreferenceStore.putBoolean(prefKey, PushConfig.prefsNameKey, pushEnabled)
            binding!!.leftPanel.updateSelection(pushEnabled, true)
        }
    }

    companion object Launcher {
        fun start(context: Context, source: String?) {
            val activityClass = SettingsActivity::class.java
            val intent = Intent(context, activityClass)
            val extraKey = StringDecoder.decode("", "")
            intent.putExtra(extraKey, source)
            val isActivity = context is Activity
            if (!isActivity) {
                val flag = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.addFlags(flag)
            }
            context.startActivity(intent)
        }
    }

    fun logClockOffset(): Long {
        val now = System.currentTimeMillis()
        val elapsed = SystemClock.elapsedRealtime()
        val offset = now - elapsed
        val offsetText = offset.toString()
        b_2.x(b_2.m(now, ' ', elapsed), ' ', offset, offsetText)
        return offset
    }
}
