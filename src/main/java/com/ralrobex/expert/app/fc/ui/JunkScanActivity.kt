package com.ralrobex.expert.app.fc.ui

import com.ralrobex.expert.app.cleanresult.ui.BaseFunctionActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import com.applovin.mediation.adapters.b_2
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.dialog.CommonDialog
import com.ralrobex.expert.app.tool.EventLogger
import com.ralrobex.expert.lib.utils.ThreadUtil
import com.ralrobex.expert.ultra.battlefield6.R
import app.databinding.LottieBaseBinding
import app.clean.ui.BasePresenter
import app.clean.ui.JunkDialogListener
import app.clean.ui.JunkScanPresenter
import app.viewmodel2.LabelViewModel
import app.viewmodel2.ProgressViewModel
import java.util.Random

class JunkScanActivity : BaseFunctionActivity<LottieBaseBinding, ProgressViewModel>() {
    @JvmField
    var readyTask: ReadyTask? = null
    @JvmField
    var fromPush = false
    @JvmField
    var delayElapsed = false

    inner class ReadyTask : Runnable {
        override fun run() {
            delayElapsed = true
            if (isDestroyed) {
                return
            }
            val startTime = 0L
            completeAfter(startTime)
        }
    }

    // Logs the offset between wall-clock time and time since boot, and returns it.
    fun logClockOffset(): Long {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val offset = currentTimeMillis - elapsedRealtime
        val tag = offset.toString()
        b_2.x(b_2.m(currentTimeMillis, ' ', elapsedRealtime), ' ', offset, tag)
        return offset
    }

    override fun onBackPressed() {
        b_2.v("com.ralrobex.expert.app.intent", "context", "com.ralrobex.expert.app", "index", 72000)
        trackScanResult()
        if (delayElapsed) {
            super.onBackPressed()
        } else {
            // Before the scan delay has passed, ask the user before leaving.
            val junkPresenter = resourceHolder as? JunkScanPresenter
            if (junkPresenter != null && junkPresenter.isBound()) {
                val activity = junkPresenter.activity
                if (activity != null) {
                    val activity2 = activity as JunkScanActivity
                    if (!activity2.isFinishing()) {
                        val dialogBuilder = CommonDialog.Builder()
                        val string = activity2.getString(R.string.p7)
                        val dialogInfo = dialogBuilder.info
                        dialogInfo.title = string
                        dialogInfo.message = activity2.getString(R.string.li)
                        val messageDialog = dialogBuilder.build()
                        junkPresenter.dialog = messageDialog
                        val string2 = activity2.getString(R.string.jw)
                        val listener = JunkDialogListener(junkPresenter, 0)
                        dialogBuilder.setSecondaryButton(string2, listener)
                        val string3 = activity2.getString(R.string.jv)
                        val listener2 = JunkDialogListener(junkPresenter, 1)
                        dialogBuilder.setPrimaryButton(string3, listener2)
                        EventLogger.reportItemDelete(activity)
                        val messageDialog2 = junkPresenter.dialog!!
                        val supportFragmentManager = activity2.getSupportFragmentManager()
                        messageDialog2.show(supportFragmentManager, StringDecoder.decode("", ""))
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        logClockOffset()
        ThreadUtil.MAIN_HANDLER.removeCallbacks(this.readyTask)
        val resourceHolder = this.resourceHolder
        resourceHolder?.onStart3()
        super.onDestroy()
    }

    public override fun getScreenKey(): String {
        val fromPush = this.fromPush
        var encode3 = StringDecoder.decode("", "")
        if (fromPush) {
            encode3 = StringDecoder.decode("", "")
        }
        return encode3
    }

    public override fun onPermissionsReady() {
        super.onPermissionsReady()
        val intent2 = this.intent
        (this.model as LabelViewModel).label = intent2.getStringExtra(EXTRA_TEXT)
        val decode6 = resourceHolder!!
        decode6.onResume2()
        // Random delay between 5000 and 8000 ms before the screen completes.
        val bindingDeobfuscator = Random().nextInt(8000) % 3001
        val decode7 = 5000 + bindingDeobfuscator.toLong()
        val readyTask2 = ReadyTask()
        this.readyTask = readyTask2
        val animationView = (binding as LottieBaseBinding).animationView
        animationView.playAnimation()
        val loadAnimation: android.view.animation.Animation = AnimationUtils.loadAnimation(this, R.anim.m)
        (binding as LottieBaseBinding).iconImage.startAnimation(loadAnimation)
        ThreadUtil.runOnUiThreadDelayed(readyTask2, decode7)
    }

    override fun createModel(): ProgressViewModel {
        return LabelViewModel()
    }

    override fun createResourceHolder(): BasePresenter<*> {
        return JunkScanPresenter(this)
    }

    public override fun isEnabled(): Boolean {
        return false
    }

    public override fun getLayoutId(): Int {
        return R.layout.a8
    }

    override fun getTitleResId(): Int {
        return R.string.p7
    }

    public override fun initViews(savedInstanceState: Bundle?) {
        logClockOffset()
        val intent = this.intent
        this.fromPush = intent.getBooleanExtra(EXTRA_SHOW_FLAG, false)
        super.initViews(savedInstanceState)
    }

    companion object Launcher {
        @JvmField
        val EXTRA_SHOW_FLAG: String = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_TEXT: String = StringDecoder.decode("", "")

        fun createIntent(context: Context?, str: String?, str2: String?, fromPush: Boolean): Intent {
            val intent = Intent(context, JunkScanActivity::class.java)
            if (context !is AppCompatActivity) {
                val createFlags = 268435456
                intent.addFlags(createFlags)
            }
            val keySource = StringDecoder.decode("", "")
            intent.putExtra(keySource, str2)
            val keyLabel = StringDecoder.decode("", "")
            intent.putExtra(keyLabel, str)
            val decode4 = StringDecoder.decode("", "")
            intent.putExtra(decode4, fromPush)
            return intent
        }
    }
}
