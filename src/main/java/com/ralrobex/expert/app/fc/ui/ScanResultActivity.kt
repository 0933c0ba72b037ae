package com.ralrobex.expert.app.fc.ui

import com.ralrobex.expert.app.cleanresult.ui.DialogActionClickListener
import com.ralrobex.expert.app.cleanresult.ui.ScanResultCallback

import app.databinding.LoadingBinding
import com.ralrobex.expert.app.cleanresult.ui.BaseFunctionActivity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import app.clean.ui.BasePresenter
import app.clean.ui.RalvoRioPage
import app.stats2.Stats
import app.viewmodel2.ProgressViewModel
import app.viewmodel2.ScanStatusViewModel
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.dialog.CommonDialog
import com.ralrobex.expert.app.fc.model.data.virus.AbstractVirusItem
import com.ralrobex.expert.app.tool.EventLogger
import com.ralrobex.expert.ultra.battlefield6.R
import app.scan.callbacks.ScanUiCallback

class ScanResultActivity : BaseFunctionActivity<LoadingBinding, ProgressViewModel>() {
    override fun getScreenKey(): String {
        return StringDecoder.decode("", "")
    }

    var exitAllowed = false

    inner class ResultListener : ScanUiCallback {
        override fun onScanStart() {}
        override fun onResultsReady(virusItems: List<AbstractVirusItem>) {
            if (virusItems.isNotEmpty()) {
                (resourceHolder as RalvoRioPage).results.addAll(virusItems)
            }
            (model as ScanStatusViewModel).finished.value = true
        }

        override fun onProgress(progress: Int, total: Int?) {
            (model as ScanStatusViewModel).percent.value = progress
            val f = getString(R.string.op)
            (model as ScanStatusViewModel).message.value = f
        }
    }

    override fun createModel(): ProgressViewModel {
        return ScanStatusViewModel()
    }

    override fun needsPermission(): Boolean {
        return false
    }

    override fun onBackPressed() {
        logClockOffset()
        trackScanResult()
        if (exitAllowed) {
            super.onBackPressed()
        } else {
            if (!isFinishing) {
                val builder = CommonDialog.Builder()
                builder.info.title = getString(R.string.a7)
                builder.info.message = getString(R.string.li)
                dialog = builder.build()
                builder.setSecondaryButton(getString(R.string.jw), DialogActionClickListener(this, 0))
                builder.setPrimaryButton(getString(R.string.jv), DialogActionClickListener(this, 1))
                EventLogger.reportItemDelete(this)
                val fragmentManager = supportFragmentManager
                dialog!!.show(fragmentManager, StringDecoder.decode("", ""))
            }
        }
    }

    var dialog: CommonDialog? = null

    override fun finish() {
        super.finish()
        if (dialog != null && dialog!!.isVisible) {
            dialog!!.dismissAllowingStateLoss()
            dialog = null
        }
    }

    override fun createResourceHolder(): BasePresenter<*> {
        return RalvoRioPage(this, ResultListener(), intent.getBooleanExtra(EXTRA_FLAG2, true))
    }

    override fun getLayoutId(): Int {
        return R.layout.a7
    }

    override fun getTitleResId(): Int {
        return R.string.a7
    }

    override fun initViews(savedInstanceState: Bundle?) {
        logClockOffset()
        if (TextUtils.equals(source, StringDecoder.decode("", ""))) {
            Stats.getInstance().report(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }
        super.initViews(savedInstanceState)
        (model as ScanStatusViewModel).message.observe(this) { text: String? -> ScanResultCallback(this, 0).invoke(text) }
        (model as ScanStatusViewModel).percent.observe(this) { progress: Int? -> ScanResultCallback(this, 1).invoke(progress) }
        (model as ScanStatusViewModel).finished.observe(
            this
        ) { finished: Boolean? ->
            if (finished == true) {
                ScanResultCallback(this, 2).invoke(finished)
            }
        }
        (model as ScanStatusViewModel).percent.value = 0
        resourceHolder!!.onResume2()
    }

    companion object {
        val EXTRA_FLAG2: String = StringDecoder.decode("", "")
        @JvmStatic
        fun launch(context: VirusScanActivity, sign: String?, origin: String, boolean2: Boolean) {
            val intent = Intent(context, ScanResultActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), origin)
            intent.putExtra(StringDecoder.decode("", ""), EventLogger.normalizeValue(sign)
            )
            intent.putExtra(StringDecoder.decode("", ""), boolean2)
            context.startActivity(intent)
        }
    }

    private fun logClockOffset(): Long {
        val now = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Wall-clock time at device boot
        val offset = now - elapsedRealtime
        val offsetText = offset.toString()
        val summary = "$now $elapsedRealtime $offset $offsetText"

        return offset
    }
}
