package com.ralrobex.expert.app.fc.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import app.ui.BaseBindingActivity
import com.ralrobex.expert.app.cleanresult.ui.RawPathChecker
import com.applovin.mediation.adapters.b_2
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.dialog.CommonDialog
import com.ralrobex.expert.app.main.MainActivity
import com.ralrobex.expert.app.push.PushReporter
import com.ralrobex.expert.app.tool.EventLogger
import com.ralrobex.expert.lib.utils.AppContext
import com.ralrobex.expert.ultra.battlefield6.R
import app.databinding.TwoButtonBinding
import prefs.PreferenceStore
import app.stats2.Stats

class VirusScanActivity : BaseBindingActivity<TwoButtonBinding>() {
    @JvmField
    val lazyValue = lazy(RawPathChecker(this, 0))

    companion object VirusScanLauncher {
        fun createIntent(context: Context, titleResId: String, from: String): Intent {
            val intent = Intent(context, VirusScanActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecoder.decode("", ""), from)
            intent.putExtra(StringDecoder.decode("", ""), EventLogger.normalizeValue(titleResId))
            return intent
        }

        @JvmStatic
        fun start(context: Context, titleResId: String, from: String) {
            context.startActivity(createIntent(context, titleResId, from))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.b2
    }

    override fun getTitleResId(): Int {
        return R.string.a7
    }

    public override fun initViews(bundle: Bundle?) {
        val timeInMillis = System.currentTimeMillis()
        val elapsed = SystemClock.elapsedRealtime()
        val offset = timeInMillis - elapsed
        Log.d(offset.toString(), b_2.m(timeInMillis, ' ', elapsed).append(' ').append(offset).toString())
        applyDefaultStatusBar()
        if (TextUtils.equals(pageTitle, com.ralrobex.expert.app.StringDecoder.decode("", ""))) {
            val stats = Stats.getInstance()
            val source = com.ralrobex.expert.app.StringDecoder.decode("", "")
            val obj = String.format(com.ralrobex.expert.app.StringDecoder.decode("", ""), *arrayOf(com.ralrobex.expert.app.StringDecoder.decode("", "")))
            stats.report(source, obj)
        }
        val pushExtra = intent.getStringExtra(com.ralrobex.expert.app.StringDecoder.decode("", ""))
        if (!pushExtra.isNullOrBlank()) {
            val decode3 = com.ralrobex.expert.app.StringDecoder.decode("", "")
            val stringExtra = intent.getStringExtra(decode3)
            val decode4 = stringExtra ?: com.ralrobex.expert.app.StringDecoder.decode("", "")
            val decode = com.ralrobex.expert.app.StringDecoder.decode("", "")
            val encode = intent.getStringExtra(com.ralrobex.expert.app.StringDecoder.decode("", ""))
            val decode2 = encode ?: ""
            PushReporter.report(decode, pushExtra, decode4, decode2)
        }
        val primaryAction = RawPathChecker(this, 1)
        val secondaryAction = RawPathChecker(this, 2)
        // On first use, confirm with the user before running the scan action.
        if (PreferenceStore.getBoolean("key_virus_first_confirm", null, true)) {
            val messageDialog = CommonDialog.Builder()
            val string = AppContext.get().getString(R.string.r5)
            messageDialog.info.title = string
            messageDialog.info.message = (AppContext.get().getString(R.string.r3))
            messageDialog.info.cancelable = (false)
            val build = messageDialog.build()
            messageDialog.setSecondaryButton(AppContext.get().getString(R.string.r2), ConfirmClickListener(build, secondaryAction, pageTitle, 0))
            messageDialog.setPrimaryButton(AppContext.get().getString(R.string.r4), ConfirmClickListener(build, primaryAction, pageTitle, 1))
            build.show(supportFragmentManager, com.ralrobex.expert.app.StringDecoder.decode("", ""))
            b_2.w("", "", Stats.getInstance(), com.ralrobex.expert.app.StringDecoder.decode("", ""), pageTitle)
            return
        }
        secondaryAction.invoke()
    }

    override fun onBackPressed() {
        b_2.v("com.ralrobex.expert.app.intent", "context", "com.ralrobex.expert.app", "index", 72000)
        super.onBackPressed()
        startActivity(MainActivity.createIntent(this, com.ralrobex.expert.app.StringDecoder.decode("", "")))
    }
}
