package com.ralrobex.expert.app.fc.ui

import com.ralrobex.expert.app.cleanresult.ui.SecondDialogActionClickListener

import com.ralrobex.expert.app.cleanresult.ui.BaseFunctionActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.media3.common.util.g_2
import com.applovin.mediation.adapters.b_2
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.dialog.CommonDialog
import com.ralrobex.expert.app.main.MainActivity
import com.ralrobex.expert.app.tool.EventLogger
import com.ralrobex.expert.lib.log.Logger2
import com.ralrobex.expert.lib.utils.ClickGuard
import com.ralrobex.expert.ultra.battlefield6.R
import app.databinding.RecyclerListBinding2
import app.notification.NotificationCache
import prefs.PreferenceStore
import app.clean.ui.AppListPresenter
import app.clean.ui.BasePresenter
import app.stats2.Stats
import app.viewmodel2.ProgressViewModel

class NotificationCleanActivity: BaseFunctionActivity<RecyclerListBinding2, ProgressViewModel>() {

    @JvmField
    var cleanMenuItem: MenuItem? = null
    var dialog: CommonDialog? = null

    override fun onPermissionsReady() {
        super.onPermissionsReady()
        if (TextUtils.equals(pageTitle,StringDecoder.decode("",""))) {
            g_2.A("hJacAzRUWJSekIcEDV9ah7WUjRkhXFyQtZqEAzFW\n","6vnoalI9O/U=\n",Stats.getInstance(),StringDecoder.decode("",""))
        }
        Stats.getInstance().reportWithValues(StringDecoder.decode("",""),StringDecoder.decode("",""),pageTitle,source)
        PreferenceStore.put("key_user_is_used_notification_clean",null,true)
        if (NotificationCache.getInstance()!!.items.size <= 0) {
            val size = NotificationCache.getInstance()!!.items.size.toLong()
            openResultPage(size)
            finish()
        }
    }

    override fun finish() {
        super.finish()
        val dialog = dialog
        if (dialog != null) {
            if (dialog.isVisible) {
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    override fun onBackPressed() {
        b_2.v("com.ralrobex.expert.app.intent", "context", "com.ralrobex.expert.app", "index", 72000)

        if (NotificationCache.getInstance()!!.items.isEmpty()) {
            startActivity(MainActivity.createIntent(this, StringDecoder.decode("","")))
            super.onBackPressed()
        } else {
            if (ClickGuard.getInstance().isNotDoubleClick() && !this.isDestroyed && !this.isFinishing) {
                val dialog = CommonDialog.Builder()
                dialog.info.title = getString(R.string.pa)
                dialog.info.message = getString(R.string.lh)
                this.dialog = dialog.build()
                dialog.setSecondaryButton(getString(R.string.jw), SecondDialogActionClickListener(this, 0))
                dialog.setPrimaryButton(getString(R.string.jv), SecondDialogActionClickListener(this, 1))

                EventLogger.reportItemDelete(this)
                this.dialog!!.show(supportFragmentManager, StringDecoder.decode("",""))
            }
        }
    }

    override fun onResume() {
        b_2.v("com.ralrobex.expert.app.intent", "context", "com.ralrobex.expert.app", "index", 72000)

        super.onResume()
        if (NotificationCache.getInstance()!!.items.isEmpty()) {
            openResultPage(0)
        } else {
            binding!!.titleText.visibility = View.VISIBLE
            binding!!.listContainer.visibility = View.GONE
            binding!!.recyclerView.visibility = View.VISIBLE
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val l = currentTimeMillis - elapsedRealtime
        val loggingValue = l.toString()
        b_2.x(b_2.m(currentTimeMillis,' ',elapsedRealtime),' ',l, loggingValue)

        if (TextUtils.equals(pageTitle,StringDecoder.decode("",""))) {
            g_2.A("OzGx3ZahMachN6rar6s+ozQwmtecoTGt\n","VV7FtPDIUsY=\n",Stats.getInstance(),StringDecoder.decode("",""))
        }

        super.initViews(savedInstanceState)
    }

    override fun getScreenKey(): String {
        return StringDecoder.decode("","")
    }

    override fun getLayoutId(): Int {
        return R.layout.ai
    }

    override fun createModel(): ProgressViewModel? {
        return null
    }

    override fun createResourceHolder(): BasePresenter<*>? {
        return AppListPresenter(this)
    }

    // The block flag is consumed once: a blocked call clears it and reports disabled.
    override fun isEnabled(): Boolean {
        val wasBlocked = permClicked
        if (wasBlocked) {
            Logger2.debug(StringDecoder.decode("",""), StringDecoder.decode("",""))
            permClicked = false
        }
        return !wasBlocked
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        cleanMenuItem = menu.findItem(R.id.b9)
        cleanMenuItem?.setIcon(R.mipmap.bi)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.e, menu)
        return true
    }

    override fun getTitleResId(): Int {
        return R.string.pa
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.b9) {
            Stats.getInstance().reportWithValues(StringDecoder.decode("",""),StringDecoder.decode("",""),pageTitle,source)
            AccessListActivity.start(this,pageTitle,source)
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        fun start(context: Context, featureKey: String?, from: String) {
            val intent = createIntent(context, EventLogger.normalizeValue(featureKey))
            intent.putExtra(StringDecoder.decode("", ""), from)
            context.startActivity(intent)
        }

        fun createIntent(context: Context?, featureKey: String?): Intent {
            val intent = Intent(context, NotificationCleanActivity::class.java)
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra(StringDecoder.decode("",""), EventLogger.normalizeValue(featureKey))
            return intent
        }
    }
}
