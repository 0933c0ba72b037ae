package com.ralrobex.expert.app.filecleaner.ui.photo

import com.ralrobex.expert.app.fc.ui.photo.FC14PhotoRecyclerActivity
import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.dialog.CommonDialog
import com.ralrobex.expert.app.cleanresult.ui.BaseFunctionActivity
import com.ralrobex.expert.app.fc.tip.ScanProgressTips
import com.ralrobex.expert.app.fc.ui.photo.SimilarPhotoPreviewActivity
import com.ralrobex.expert.app.main.MainActivity
import com.ralrobex.expert.app.tool.EventLogger
import com.ralrobex.expert.lib.log.Logger2
import com.ralrobex.expert.lib.utils.ClickGuard
import com.ralrobex.expert.ultra.battlefield6.R
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo
import app.databinding.BaseSettingsBinding
import app.adapter.PhotoSimilarListener
import app.clean.ui.BasePresenter
import app.stats2.Stats
import app.viewmodel2.ProgressViewModel

abstract class PhotoSimilarActivity : BaseFunctionActivity<BaseSettingsBinding, ProgressViewModel>() {

    var optionsMenu: Menu? = null
    var needsRefresh = false
    var currentDialog: CommonDialog? = null
    var created = false

    val viewModel: PhotoSimilarViewModel by viewModels { PhotoLazyProvider(this, 0)() as ViewModelProvider.Factory }

    val resultsBinding = lazy(PhotoLazyProvider(this, 2))

    val headerBinding = lazy(PhotoLazyProvider(this, 3))

    val itemListener = object : PhotoSimilarListener {
        override fun onItemChecked(data: PhotoSimilarItemInfo) {
            viewModel.selectAllPending = true
            viewModel.similarService.selectItem(data, !data.isSelected)
        }

        override fun onItemUnchecked(data: PhotoSimilarItemInfo) {
            SimilarPhotoPreviewActivity.start(
                this@PhotoSimilarActivity, pageTitle, data.similarType, data.imagePath, getScreenKey()
            )
        }
    }

    val broadcastReceiver by lazy { PhotoLazyProvider(this, 4)() as BroadcastReceiver }
    val progressTips by lazy { PhotoLazyProvider(this, 5)() as ScanProgressTips }

    override fun getAdContainer(): ViewGroup? {
        return binding!!.frame
    }

    override fun getTitleResId(): Int = when (getScreenKey()) {
        StringDecoder.decode("", "") -> R.string.it
        StringDecoder.decode("", "") -> R.string.`is`
        else -> R.string.ir
    }

    override fun getLayoutId(): Int {
        return R.layout.a9
    }

    override fun createResourceHolder(): BasePresenter<*>? = null

    override fun onPermissionsReady() {
        super.onPermissionsReady()
        if (TextUtils.equals(pageTitle, StringDecoder.decode("", ""))) {
            androidx.media3.common.util.g_2.A(
                "w8Hy7aFW4QbWyPPGrWXrCdg=\n", "s6mdmc4Jgmo=\n", Stats.getInstance(),
                StringDecoder.decode("", "")
            )
        }

        // Observe selection and scan state
        viewModel.selectionState.observe(this, PhotoEventHandler(this, 0))

        viewModel.resultState.observe(this, PhotoEventHandler(this, 1))

        viewModel.resultState.value = ScanState.Cancelled
        viewModel.similarService.startForceScan()

        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(
            broadcastReceiver, IntentFilter(StringDecoder.decode("", ""))
        )
        progressTips.start()
    }

    override fun createModel(): ProgressViewModel? {
        return null
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.f, menu)
        optionsMenu = menu
        menu.findItem(R.id.b7).isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.b7 && ClickGuard.getInstance().isNotDoubleClick()) {
            Stats.getInstance().reportWithValues(
                getScreenKey(),
                StringDecoder.decode("", ""),
                pageTitle, source
            )
            FC14PhotoRecyclerActivity.start(
                this, pageTitle, getScreenKey()
            )
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        if (viewModel.isScanning) {
            val adapter = binding!!.recycler.adapter
            if (adapter != null && adapter.itemCount == 0) {
                startActivity(
                    MainActivity.createIntent(
                        this, StringDecoder.decode("", "")
                    )
                )
                super.onBackPressed()
                return
            }
        }

        if (ClickGuard.getInstance().isNotDoubleClick() && !isFinishing && !isDestroyed) {
            currentDialog?.dismissAllowingStateLoss()
            val builder = CommonDialog.Builder()
            val title1 = when (getScreenKey()) {
                StringDecoder.decode("", "") -> R.string.`is`
                StringDecoder.decode("", "") -> R.string.ir
                else -> R.string.p8
            }.let { getString(it) }
            builder.info.title = title1
            builder.info.message = getString(
                if (viewModel.isScanning) R.string.lh else R.string.li
            )

            val dialog = builder.build()
            builder.setSecondaryButton(getString(R.string.jw)) {
                finish()
                dialog.dismissAllowingStateLoss()
            }
            builder.setPrimaryButton(getString(R.string.jv)) {
                dialog.dismissAllowingStateLoss()
            }

            EventLogger.reportItemDelete(this)
            dialog.show(
                supportFragmentManager,
                StringDecoder.decode("", "")
            )
            currentDialog = dialog
        }
    }

    override fun isEnabled(): Boolean {
        if (!viewModel.isScanning) {
            Logger2.debug(
                StringDecoder.decode("", ""),
                StringDecoder.decode(
                    "",
                    ""
                )
            )
        }
        val warLoadingDialogShowing = isLoadingDialogShowing || isInteractive
        if (warLoadingDialogShowing) {
            Logger2.debug(
                StringDecoder.decode("", ""),
                StringDecoder.decode(
                    "",
                    ""
                )
            )
        }
        val autoStart =
            viewModel.isScanning && !warLoadingDialogShowing && !this.savedFlag
        Logger2.debug(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") +
                !viewModel.isScanning +
                StringDecoder.decode("", "") + warLoadingDialogShowing +
                StringDecoder.decode("", "") +
                this.savedFlag
        )
        if (this.savedFlag) {
            this.savedFlag = false
        }
        return autoStart
    }

    override fun onResume() {
        super.onResume()
        if (started) {
            started = false
        }

        if (!viewModel.similarService.isScanning && !created && viewModel.isScanning && needsRefresh) {
            needsRefresh = false
            created = true
            tryShowScanInsert()
        }
    }

    /**
     * Shows the finished state: reveals the edit menu item and closes the exit dialog.
     */
    fun resetScanState() {
        optionsMenu!!.findItem(R.id.b7).isVisible = true
        currentDialog?.dismissAllowingStateLoss()

        applyDefaultStatusBar()

        EventLogger.reportIfKnown(
            pageTitle, getScreenKey(), this.source
        )

        if (isResumed) {
            created = true
            tryShowScanInsert()
        }

        // Stop the scan progress tips
        progressTips.cancelJob()
    }

    override fun onDestroy() {
        super.onDestroy()
        val model = viewModel
        if (model.similarService.isScanning) {
            model.similarService.stop()
        }
        model.similarService.unregisterUiCallback(model.uiCallback)
        model.similarService.destroy()
        LocalBroadcastManager.getInstance(applicationContext)
            .unregisterReceiver(broadcastReceiver)
    }

    override fun onRestart() {
        super.onRestart()
        needsRefresh = true
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
