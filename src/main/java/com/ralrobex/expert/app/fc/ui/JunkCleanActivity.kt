package com.ralrobex.expert.app.fc.ui

import com.ralrobex.expert.app.cleanresult.ui.BaseFunctionActivity
import app.adapter.SelectableItemAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.util.g_2
import androidx.recyclerview.widget.LinearLayoutManager
import attribution.AttributionUtils
import com.applovin.mediation.adapters.b_2
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.dialog.CommonDialog
import com.ralrobex.expert.app.fc.helper.ScanHelper
import com.ralrobex.expert.app.fc.ui.result.ResultActivity
import com.ralrobex.expert.app.tool.EventLogger
import com.ralrobex.expert.lib.log.Logger2
import com.ralrobex.expert.lib.utils.ClickGuard
import com.ralrobex.expert.ultra.battlefield6.R
import app.databinding.FragmentLottieBinding
import app.clean.ui.BasePresenter
import app.clean.ui.CleanDialogListener
import app.clean.ui.TrashScanPresenter
import app.stats2.Stats
import app.status.StatusMessage
import app.viewmodel2.CategoryItem
import app.viewmodel2.ProgressViewModel
import app.viewmodel2.SizeViewModel
import java.util.ArrayList

/**
 * Junk-scan screen: one list row per scan type of the shared ScanHelper, driven by the
 * TrashScanPresenter that createResourceHolder supplies.
 */
class JunkCleanActivity : BaseFunctionActivity<FragmentLottieBinding, ProgressViewModel>() {
    @JvmField
    var adapter: SelectableItemAdapter? = null

    /**
     * Enabled only when no loading dialog is up, the screen is not interactive, the animation view
     * is hidden, no scan is running and savedFlag is clear.
     */
    override fun isEnabled(): Boolean {
        val animationPlaying = (binding!! as FragmentLottieBinding).animationView.visibility == View.VISIBLE ||
                (resourceHolder as? TrashScanPresenter)?.scanning == true
        val interactive = isLoadingDialogShowing || isInteractive
        val enabled = !interactive && !animationPlaying && !this.savedFlag
        Logger2.debug(StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + animationPlaying + StringDecoder.decode(
                "",
                ""
            ) + interactive + StringDecoder.decode("",  "") + this.savedFlag
        )
        if (!enabled) {
            Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }
        // savedFlag is cleared on every call, so it blocks a single check only.
        if (this.savedFlag) {
            this.savedFlag = false
        }
        return enabled
    }

    override fun getScreenKey(): String {
        return StringDecoder.decode("", "")
    }

    override fun createResourceHolder(): BasePresenter<*> {
        return TrashScanPresenter(this)
    }

    /**
     * The result is always a SizeViewModel, which updateScanState relies on. ViewModelProvider
     * returns the instance kept for this activity, so a recreated screen gets the same one.
     */
    override fun createModel(): ProgressViewModel {
        var sizeViewModel = model as SizeViewModel?

        if (sizeViewModel == null) {
            sizeViewModel = ViewModelProvider(this).get(SizeViewModel::class.java)
        }
        return sizeViewModel
    }


    override fun getLayoutId(): Int {
        return R.layout.ah
    }

    override fun getTitleResId(): Int {
        return R.string.p_
    }

    override fun getAdContainer(): ViewGroup {
        return (binding!! as FragmentLottieBinding).leftFrame
    }

    /**
     * A missing intent or a missing extra both count as true, so only an explicit false skips the
     * permission step.
     */
    override fun needsPermission(): Boolean {
        val intent = this.intent
        return intent?.getBooleanExtra(
            EXTRA_FROM_NOTIFICATION,
            true
        ) ?: true
    }

    override val isScanning: Boolean
        get() = true

    override fun onScanStarted(
        scanType: String?,
        isNow: Boolean
    ) {
        super.onScanStarted(scanType, isNow)
    }

    override fun onPermissionsReady() {
        super.onPermissionsReady()
        (binding!! as FragmentLottieBinding).listView.setVisibility(View.VISIBLE)

        if (TextUtils.equals(title, StringDecoder.decode("", ""))) {
            g_2.A("Iw6YAqjxoAApAZY=\n", "QGL9Y8auw2w=\n", Stats.getInstance(), StringDecoder.decode("", ""))
        }

        (binding!! as FragmentLottieBinding).setLifecycleOwner(this)
        // The list starts empty; the loop below appends one row per scan type.
        val arrayList = ArrayList<Any?>()

        adapter = SelectableItemAdapter(arrayList, this)
        this.applicationContext
        val linearLayoutManager = LinearLayoutManager(this)

        (binding!! as FragmentLottieBinding).listView.setLayoutManager(linearLayoutManager)
        (binding!! as FragmentLottieBinding).listView.setHasFixedSize(true)
        (binding!! as FragmentLottieBinding).listView.setAdapter(adapter)

        if (!TextUtils.equals(title, StringDecoder.decode("", ""))) {
            val presenter = resourceHolder

            if (presenter != null) {
                val trashScanPresenter = presenter as TrashScanPresenter
                // The helper and its callbacks are set up only while the presenter is bound to its
                // activity.
                if (trashScanPresenter.isBound()) {
                    val cleanActivity = trashScanPresenter.activity!! as JunkCleanActivity
                    trashScanPresenter.context = cleanActivity.applicationContext
                    // The helper gets the application context, so it does not keep this activity.
                    trashScanPresenter.clearHelper = ScanHelper.getInstance(cleanActivity.applicationContext, TrashScanPresenter.TAG)
                    trashScanPresenter.clearHelper.registerCallback(trashScanPresenter.scanCallback, trashScanPresenter.clearCallback, trashScanPresenter.handler)
                    for (i in trashScanPresenter.clearHelper.scanTypes.indices) {
                        val categoryItem = CategoryItem.ofType(trashScanPresenter.clearHelper.scanTypes[i], -1L)
                        trashScanPresenter.categoryItems.put(trashScanPresenter.clearHelper.scanTypes[i],categoryItem)
                        val itemAdapter = cleanActivity.adapter!!
                        val items = itemAdapter.items
                        val size = items.size
                        // Each row is announced at its own index, so the third scan type goes in
                        // at position 2 without a full rebind.
                        items.add(categoryItem!!)
                        itemAdapter.notifyItemRangeInserted(size, 1)
                    }
                    (cleanActivity.binding as FragmentLottieBinding?)?.titleText?.setOnClickListener(CleanDialogListener(trashScanPresenter, 0))
                    (cleanActivity.binding as FragmentLottieBinding?)?.primaryText?.text = StringDecoder.decode("", "")
                    (cleanActivity.binding as FragmentLottieBinding?)?.secondaryText?.text = StringDecoder.decode("", "")
                    trashScanPresenter.onResume2()
                }
            }
        }
    }

    /**
     * Sets the screen to state 4 and puts the same value into the model's progress.
     */
    fun updateScanState() {
        scanState = 4
        (model!! as SizeViewModel).setProgress(4)
    }

    fun clearAppCache() {
        val message = Message.obtain()
        message.obj = "com.ralrobex.expert.app"
        message.what = b_2.c(100000)
        Handler(Looper.getMainLooper()).sendMessage(message)
    }

    override fun onDestroy() {
        clearAppCache()
        super.onDestroy()
    }

    /**
     * While the presenter still has items, back never leaves the screen. It shows a confirm dialog
     * whose message depends on whether the scan finished, then returns. A repeated press or a
     * finishing activity shows nothing.
     */
    override fun onBackPressed() {
        clearAppCache()
        trackScanResult()

        val presenter = resourceHolder
        if (presenter != null && !(presenter as TrashScanPresenter).isListEmpty) {
            if (ClickGuard.getInstance().isNotDoubleClick) {
                val trashScanPresenter = resourceHolder as TrashScanPresenter
                if (trashScanPresenter.isBound()) {
                    val baseActivity = trashScanPresenter.activity
                    if (baseActivity != null) {

                        val activity = baseActivity as JunkCleanActivity
                        if (activity.isFinishing == false) {
                            val dialogBuilder = CommonDialog.Builder()
                            val info = dialogBuilder.info
                            info.title = activity.getString(R.string.p_)
                            info.message = activity.getString(if (trashScanPresenter.finished) R.string.lh else R.string.li)

                            trashScanPresenter.dialog = dialogBuilder.build()
                            dialogBuilder.setSecondaryButton(activity.getString(R.string.jw), CleanDialogListener(trashScanPresenter, 1))
                            dialogBuilder.setPrimaryButton(activity.getString(R.string.jv), CleanDialogListener(trashScanPresenter, 2))
                            EventLogger.reportItemDelete(baseActivity)
                            trashScanPresenter.dialog!!.show(activity.supportFragmentManager,  StringDecoder.decode("", ""))
                        }
                    }
                }
            }
            return
        }
        super.onBackPressed()
    }

    override fun onResume() {
        b_2.v("com.ralrobex.expert.app.intent", "context", "com.ralrobex.expert.app", "index", 72000)
        super.onResume()
    }

    /**
     * Chooses between a fresh scan and the stored result, by the time since the last run.
     */
    object Launcher {

            /**
             * True only when strictly more than the interval has passed. With last time 1000 and
             * interval 500, it is false at 1500 and true at 1501.
             */
            fun isIntervalPassed(): Boolean {
                val now = System.currentTimeMillis()
                val lastTime = AttributionUtils.getLastTime(StringDecoder.decode("", ""))
                val interval = AttributionUtils.getInterval()
                return now - lastTime > interval
            }

            /**
             * 统一的 Intent 创建函数。
             */
            @JvmStatic
            fun createIntent(context: android.content.Context, entrance: String?): Intent {
                return if (!isIntervalPassed()) {
                    // 间隔未到时跳转到结果页
                    val safeEntrance = EventLogger.normalizeValue(entrance)
                    val statusMsg = StatusMessage.create(0L, StringDecoder.decode("", ""))
                    val intent = Intent(context, ResultActivity::class.java)
                    // Only AppCompatActivity contexts skip FLAG_ACTIVITY_NEW_TASK here; any other
                    // context, a plain Activity included, gets the flag.
                    if (context !is AppCompatActivity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    intent.putExtra(StringDecoder.decode("", ""), safeEntrance)
                    intent.putExtra(StringDecoder.decode("", ""), statusMsg)
                    intent.putExtra(StringDecoder.decode("", ""), "")
                    intent
                } else {
                    val intent = Intent(context, JunkCleanActivity::class.java)
                    // A context that is not an Activity, such as a service, needs
                    // FLAG_ACTIVITY_NEW_TASK to start an activity.
                    if (context !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    intent.putExtra(StringDecoder.decode("", ""), EventLogger.normalizeValue(entrance))
                    intent.putExtra(StringDecoder.decode("", ""), true)
                    intent
                }
            }

            @JvmStatic
            fun launch(context: Context, entrance: String?, pendingRoute: String) {
                if (!isIntervalPassed()) {
                    val statusMsg = StatusMessage.create(0L, StringDecoder.decode("", ""))
                    ResultActivity.Launcher.start(context, statusMsg, EventLogger.normalizeValue(entrance), pendingRoute)
                } else {
                    val intent = createIntent(context, EventLogger.normalizeValue(entrance))
                    // The route is added after createIntent, so it replaces any extra under the
                    // same key.
                    intent.putExtra(StringDecoder.decode("", ""), pendingRoute)
                    context.startActivity(intent)
                }
            }

    }

    companion object {
        /**
         * needsPermission reads this extra.
         */
        @JvmField
        val EXTRA_FROM_NOTIFICATION: String = StringDecoder.decode("", "")

        @JvmField
        val launcher: Launcher = Launcher

    }
}
