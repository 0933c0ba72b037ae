package com.ralrobex.expert.app.fc.ui.photo

import com.ralrobex.expert.app.filecleaner.ui.photo.PhotoCheckListener
import com.ralrobex.expert.app.filecleaner.ui.photo.BasePhotoActivity
import app.adapter.SimilarGroupAdapter
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.Menu
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.media3.common.util.g_2
import com.applovin.mediation.adapters.b_2
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.lib.log.Logger2
import com.ralrobex.expert.lib.utils.ClickGuard
import com.ralrobex.expert.lib.utils.DensityUtils
import com.ralrobex.expert.lib.utils.DeviceUtils
import com.ralrobex.expert.lib.utils.ThreadUtil
import com.ralrobex.expert.lib.utils.ToastUtil
import com.ralrobex.expert.ultra.battlefield6.R
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import app.databinding.ExpandableMenuBinding
import app.databinding.LinearBaseBinding
import app.databinding.LottieFrameBinding
import app.databinding.LottieRowBinding
import kotlinx.coroutines.launch
import logging.AdLogger as AppLogger
import photo.manager.DeletePhotosTask
import photo.manager.LoadPhotosTask
import photo.manager.PhotoManager
import app.clean.ui.BasePresenter
import app.stats2.Stats
import app.viewmodel2.ProgressViewModel

class FC14PhotoRecyclerActivity : BasePhotoActivity<ExpandableMenuBinding, ProgressViewModel>() {
    var adapter: SimilarGroupAdapter? = null
    var scanner: PhotoManager? = null
    var countText: TextView? = null
    var selectAllBox: CheckBox? = null
    var optionsMenu: Menu? = null
    var showAll: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.ac
    }

    override fun getTitleResId(): Int {
        return R.string.po
    }

    override fun createModel(): ProgressViewModel? {
        return null
    }

    override fun createResourceHolder(): BasePresenter<*>? {
        return null
    }

    override fun createContentBinding(): LottieRowBinding {
        return binding!!.topBar
    }

    override fun createResultBinding(): LottieFrameBinding {
        return binding!!.contentPanel
    }

    override fun createExtraBinding(): LinearBaseBinding {
        return binding!!.footer
    }

    override fun getScreenKey(): String {
        val screenKey = intent.getStringExtra(LABEL_SECONDARY)
        return if (screenKey == null) {
            StringDecoder.decode("", "")
        } else if (screenKey.isEmpty()) {
            StringDecoder.decode("", "")
        } else {
            screenKey
        }
    }

    override fun initViews() {
        super.initViews()

        binding!!.subtitleText.setOnClickListener(this)
        binding!!.titleText.setOnClickListener(this)

        // Setup list
        val density = DensityUtils.dpToPx(this, 10f)
        binding!!.menuList.setPadding(density, 0, density, 0)
        binding!!.menuList.setGroupIndicator(null)
        // Consume group clicks so the groups stay expanded
        binding!!.menuList.setOnGroupClickListener { _, _, _, _ -> true }

        // Start scanner
        scanner = PhotoManager.getInstance()
        scanner!!.callbacks.add(this)
        val currentScanner = scanner
        if (currentScanner != null) {
            val callbacks = currentScanner.callbacks
            for (i in callbacks.indices) {
                callbacks[i]?.onScanStart()
            }
            ThreadUtil.execute(LoadPhotosTask(currentScanner))
            if (!DeviceUtils.isDebuggable()) {
                Logger2.debug(
                    PhotoManager.logTag,
                    StringDecoder.decode("", "")
                )
            }
        }
    }

    override fun onDeleteConfirmed() {
        scanner?.let {
            // The task changes the list's groups off the UI thread: keep the list out of layout meanwhile
            binding!!.menuList.visibility = View.GONE
            ThreadUtil.execute(DeletePhotosTask(it, false))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        logClockOffset()
        menuInflater.inflate(R.menu.g, menu)
        optionsMenu = menu
        val actionView = menu.findItem(R.id.b8).actionView
        countText = actionView!!.findViewById(R.id.xn)
        selectAllBox = optionsMenu!!.findItem(R.id.b8).actionView!!.findViewById(R.id.e8)
        selectAllBox?.setOnCheckedChangeListener(PhotoCheckListener(this, 1))
        refreshViews()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onScanStart() {
    }

    override fun onScanStarted() {
        g_2.A("s+9bE5GlJ8Ox5UgfgpYh/a/pXQY=\n", "wYo4avLJQpw=\n", Stats.getInstance(), getSourceName())
    }

    override fun onScanProgress(totalCount: Int, progress: Int, groupCount: Int, size: Long) {
    }

    override fun onScanFoundOneGroup(type: IPhotoSimilar.EnumPhotoSimilarType) {
    }

    override fun onScanFinishedAll() {
        refreshViews()
    }

    override fun onScanFinished2() {
        g_2.A("xjJgoUOA9CbEOHOtULP1HNgyd70=\n", "tFcD2CDskXk=\n", Stats.getInstance(), getSourceName())
    }

    override fun onResultShown() {
        g_2.A("yESOCN5qKA7KTp0EzVk+OdVW\n", "uiHtcb0GTVE=\n", Stats.getInstance(), getSourceName())
    }

    override fun onDestroy() {
        logClockOffset()
        val currentScanner = scanner
        if (currentScanner != null) {
            currentScanner.callbacks.remove(this)
            currentScanner.selectedCount = 0
            if (currentScanner.deleting) {
                currentScanner.deleting = false
            }
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        b_2.v("com.ralrobex.expert.app.intent", "context", "com.ralrobex.expert.app", "index", 72000)
        if (scanner!!.totalCount <= 0) {
            super.onBackPressed()
        } else if (ClickGuard.getInstance().isNotDoubleClick()) {
            showConfirmDialog()
        }
    }

    fun getSourceName(): String {
        return if (getScreenKey() == StringDecoder.decode("", "")) {
            StringDecoder.decode("", "")
        } else {
            getScreenKey()
        }
    }

    override fun onCancelClicked() {
        g_2.A("Oi1w8elOsq8rJHrr4Q==\n", "SEgTiIoi1/A=\n", Stats.getInstance(), getSourceName())
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (binding!!.subtitleText == v) {
            contentBinding!!.labelText.visibility = View.GONE
            g_2.A("X73QA+WnzjVfvcAO6bnONU602hnt\n", "LdizeobLq2o=\n", Stats.getInstance(), getSourceName())
            showAll = true
            binding!!.contentPanel.dashSubtitle.setText(R.string.jw)
            showResultPanel()
            val currentScanner = scanner
            if (currentScanner != null) {
                binding!!.menuList.visibility = View.GONE
                ThreadUtil.execute(DeletePhotosTask(currentScanner, true))
            }
        } else if (binding!!.titleText == v) {
            contentBinding!!.labelText.visibility = View.VISIBLE
            g_2.A("mb1faGWA1kyPvVB0conscIexX3o=\n", "69g8EQbssxM=\n", Stats.getInstance(), getSourceName())
            showAll = false
            binding!!.contentPanel.dashSubtitle.setText(R.string.jr)
            showSizeDialog(getString(R.string.m5))
        }
    }

    override fun onSelectStateChanged() {
        refreshViews()
    }

    override fun onDeleteCompleted(result: Boolean) {
        val logSink = AppLogger.sink
        val builder = g_2.p("", "", logSink)
            .append(StringDecoder.decode("", "")).append(showAll)
            .append(StringDecoder.decode("", ""))
        logSink.log(builder.append(contentBinding!!.containerLayout.visibility == View.VISIBLE).toString())

        lifecycleScope.launch {
            withResumed {
            }
            val sizeStr: String?
            val prop = FormatUtils.formatTrashSize(trashSize)
            if (showAll) {
                sizeStr = getString(R.string.o2, prop)
                ToastUtil.showShort(getString(R.string.m8))
            } else {
                sizeStr = getString(R.string.n1, prop)
            }
            Stats.getInstance().report(
                getSourceName(),
                StringDecoder.decode("", "")
            )
            showResult(sizeStr)
        }
    }

    fun logClockOffset(): Long {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val offset = currentTimeMillis - elapsedRealtime
        val offsetText = offset.toString()

        b_2.x(
            b_2.m(
                currentTimeMillis,
                ' ',
                elapsedRealtime
            ), ' ', offset, offsetText
        )
        return offset
    }

    fun refreshViews() {
        val currentScanner = scanner ?: return
        val groups = currentScanner.groups

        if (adapter == null) {
            adapter = SimilarGroupAdapter(
                this,
                groups,
                scanner!!,
                pageTitle!!,
                getScreenKey()
            )
            binding!!.menuList.setAdapter(adapter)
            val count = adapter!!.groupCount
            for (i in 0..<count) {
                binding!!.menuList.expandGroup(i)
            }
        } else {
            adapter!!.notifyDataSetChanged()
            val groupCount = adapter!!.getGroupCount()
            for (i in 0..<groupCount) {
                binding!!.menuList.expandGroup(i)
            }
        }

        trashSize = scanner!!.selectedSize
        val selectedCount = scanner!!.selectedCount
        if (scanner!!.totalCount <= 0) {
            if (binding!!.menuList.visibility != View.GONE) {
                binding!!.menuList.visibility = View.GONE
            }
            if (binding!!.menuLayout.visibility != View.GONE) {
                binding!!.menuLayout.visibility = View.GONE
            }
            if (extraBinding != null && extraBinding!!.rootLayout.visibility != View.VISIBLE) {
                extraBinding!!.rootLayout.visibility = View.VISIBLE
            }
            if (optionsMenu != null) {
                val item = optionsMenu!!.findItem(R.id.b8)
                item.setVisible(false)
            }
            if (selectAllBox != null) {
                selectAllBox!!.setChecked(false)
            }
        } else {
            if (binding!!.menuList.visibility != View.VISIBLE) {
                binding!!.menuList.visibility = View.VISIBLE
            }
            if (binding!!.menuLayout.visibility != View.VISIBLE) {
                binding!!.menuLayout.visibility = View.VISIBLE
            }
            if (extraBinding != null && extraBinding!!.rootLayout.visibility != View.GONE) {
                extraBinding!!.rootLayout.visibility = View.GONE
            }
            if (optionsMenu != null) {
                val item = optionsMenu!!.findItem(R.id.b8)
                item.setVisible(true)
            }
            if (selectAllBox != null) {
                selectAllBox!!.setChecked(scanner!!.totalCount == scanner!!.selectedCount)
            }
        }

        if (selectedCount > 0) {
            if (binding!!.menuLayout.visibility != View.VISIBLE) {
                binding!!.menuLayout.visibility = View.VISIBLE
            }
        } else {
            if (binding!!.menuLayout.visibility != View.GONE) {
                binding!!.menuLayout.visibility = View.GONE
            }
        }
    }

    override fun isSpecialMode(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun start(context: Context, from: String?, key: String) {
            val intent = Intent(context, FC14PhotoRecyclerActivity::class.java)
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecoder.decode("", ""), from)
            intent.putExtra(BasePhotoActivity.LABEL_SECONDARY, key)
            context.startActivity(intent)
        }
    }
}
