package com.ralrobex.expert.app.fc.ui

import com.ralrobex.expert.app.cleanresult.ui.BaseFunctionActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.applovin.mediation.adapters.b_2
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.cusview.TreeHelper
import com.ralrobex.expert.app.dialog.CommonDialog
import com.ralrobex.expert.app.main.adapter.ItemAdapter
import com.ralrobex.expert.app.main.adapter.RepeatFileItem
import com.ralrobex.expert.app.tool.EventLogger
import com.ralrobex.expert.lib.log.Logger2
import com.ralrobex.expert.lib.utils.ClickGuard
import app.databinding.BaseContentBinding
import app.clean.settings.SizeFormatter
import app.clean.ui.BasePresenter
import app.clean.ui.DialogClickListener2
import app.clean.ui.DialogKeyListener3
import app.clean.ui.RepeatFileController
import app.viewmodel2.BlankViewModel
import app.viewmodel2.ProgressViewModel

class RepeatFileActivity : BaseFunctionActivity<BaseContentBinding, ProgressViewModel>(), ItemAdapter.OnItemClickListener  {

    @JvmField
    var adapter: ItemAdapter? = null
    @JvmField
    var treeView: TreeHelper? = null

    override fun onPermissionsReady() {
        super.onPermissionsReady()
        val adapter = ItemAdapter(this).also {
            adapter = it
        }
        adapter.clickListener = this

        val treeView = TreeHelper(this).also { treeView = it }
        val footerTree = binding!!.footer.card
        if (treeView.treeView == null || footerTree != null) {
            treeView.treeView = footerTree
        }
        treeView.treeView.setMaxDepth(2)
        treeView.treeView.setAdapter(adapter)
        resourceHolder!!.onResume2()
        binding!!.banner.startScanning()
    }

    override fun onItemClick(item: RepeatFileItem) {
        val presenter = resourceHolder as? RepeatFileController ?: return
        if (!presenter.isBound()) return
        val activity = presenter.activity as RepeatFileActivity? ?: return
        if (activity.isFinishing) return
        if (presenter.confirmDialog != null) return

        val builder = CommonDialog.Builder()
        val info = item.info
        builder.info.apply {
            title = info.filename
            cancelText = info.path
            confirmText = SizeFormatter.format(info.size)
        }
        presenter.confirmDialog = builder.build()
        presenter.confirmDialog!!.setCancelable(false)

        builder.setSecondaryButton(activity.getString(com.ralrobex.expert.ultra.battlefield6.R.string.k5),
            ItemClickDispatcher(12, presenter, item)
        )
        builder.setPrimaryButton(activity.getString(com.ralrobex.expert.ultra.battlefield6.R.string.l_),
            DialogClickListener2(presenter, 6)
        )
        builder.info.keyListener = DialogKeyListener3(presenter, 1)

        presenter.confirmDialog!!.show(activity.supportFragmentManager,
            StringDecoder.decode("", "")
        )

        EventLogger.reportItemHide(activity)
    }

    override fun isEnabled(): Boolean {
        val presenter = resourceHolder as? RepeatFileController
        val isClearing = presenter?.let { it.clearer!!.isClearing() || it.clearer!!.isScanning() } ?: false

        val enabled = !isClearing && !savedFlag
        Logger2.debug(StringDecoder.decode("", ""),
            StringDecoder.decode(
                "",
                ""
            ) + isClearing + StringDecoder.decode(
                "",
                ""
            ) + savedFlag
        )
        if (!enabled) {
            Logger2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode(
                    "",
                    ""
                )
            )
        }
        if (savedFlag) savedFlag = false
        return enabled
    }

    override fun onBackPressed() {
        Intent("com.ralrobex.expert.app.intent").apply {
            putExtra("context", "com.ralrobex.expert.app")
            putExtra("index", 72000)
        }
        if (!ClickGuard.getInstance().isNotDoubleClick) return
        trackScanResult()
        val presenter = resourceHolder as? RepeatFileController ?: return
        if (!presenter.isBound()) return
        val activity = presenter.activity as RepeatFileActivity? ?: return
        if (activity.isFinishing) return

        val builder = CommonDialog.Builder()
        builder.info.apply {
            title = activity.getString(com.ralrobex.expert.ultra.battlefield6.R.string.pd)
            message = if (presenter.cancelled) activity.getString(com.ralrobex.expert.ultra.battlefield6.R.string.lh)
            else activity.getString(com.ralrobex.expert.ultra.battlefield6.R.string.li)
        }
        presenter.progressDialog = builder.build()

        builder.setSecondaryButton(activity.getString(com.ralrobex.expert.ultra.battlefield6.R.string.jw),
            DialogClickListener2(presenter, 4)
        )

        builder.setPrimaryButton(activity.getString(com.ralrobex.expert.ultra.battlefield6.R.string.jv),
            DialogClickListener2(presenter, 5)
        )

        EventLogger.reportItemDelete(activity)
        presenter.progressDialog!!.show(activity.supportFragmentManager,
            StringDecoder.decode("", "")
        )
    }
    override fun initViews(savedInstanceState: Bundle?) {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Wall-clock time of the last boot
        val bootTime = currentTimeMillis - elapsedRealtime
        val bootTimeText = bootTime.toString()
        b_2.x(b_2.m(currentTimeMillis, ' ', elapsedRealtime), ' ', bootTime, bootTimeText)
        super.initViews(savedInstanceState)
    }

    override fun getScreenKey(): String = StringDecoder.decode("", "")

    override fun getAdContainer(): ViewGroup = binding!!.content

    override fun createModel(): ProgressViewModel {
        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[BlankViewModel::class.java]
    }

    override fun createResourceHolder(): BasePresenter<*> {
        return RepeatFileController(this)
    }

    override fun getLayoutId() = com.ralrobex.expert.ultra.battlefield6.R.layout.al

    override fun getTitleResId() = com.ralrobex.expert.ultra.battlefield6.R.string.pd

    fun updateClearButton() {
        val presenter = resourceHolder as? RepeatFileController ?: return

        val size = presenter.isEnabled()
        if (size == 0L) {
            binding!!.footer.primaryText.setText(com.ralrobex.expert.ultra.battlefield6.R.string.k4)
        } else {
            val sizeText = SizeFormatter.format(size)
            binding!!.footer.primaryText.text = this.getString(com.ralrobex.expert.ultra.battlefield6.R.string.k4) + "(" + sizeText + ")"
        }
        binding!!.footer.primaryText.setEnabled(size != 0L)
    }

    companion object Launcher {
        fun createIntent(
            context: Context?,
            from: String?
        ): Intent {
            return Intent(context, RepeatFileActivity::class.java).apply {
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                val value = EventLogger.normalizeValue(from)
                putExtra(StringDecoder.decode("", ""), value)
            }
        }

        @JvmStatic
        fun start(
            activity: Activity,
            from: String?,
            extraKey: String
        ) {
            val intent = createIntent(
                activity,
                EventLogger.normalizeValue(from)
            )
            intent.putExtra(StringDecoder.decode("", ""), extraKey)
            activity.startActivity(intent)
        }
    }
}
