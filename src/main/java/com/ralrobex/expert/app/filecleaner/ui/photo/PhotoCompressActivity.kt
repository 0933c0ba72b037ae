package com.ralrobex.expert.app.filecleaner.ui.photo

import app.adapter.PhotoGroupAdapter2
import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.util.g_2
import com.applovin.mediation.adapters.b_2
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.dialog.CommonDialog
import com.ralrobex.expert.app.cleanresult.ui.BaseFunctionActivity
import com.ralrobex.expert.app.fc.ui.result.ResultActivity
import com.ralrobex.expert.app.tool.EventLogger
import com.ralrobex.expert.lib.log.Logger2
import com.ralrobex.expert.lib.utils.ClickGuard
import com.ralrobex.expert.lib.utils.ThreadUtil
import com.ralrobex.expert.ultra.battlefield6.R
import com.qihoo.cleandroid.sdk.PritaNia
import com.qihoo.cleandroid.sdk.i.IPhotoCompress
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import app.databinding.ActivityPageBinding
import app.clean.ui.BasePresenter
import app.stats2.Stats
import app.status.StatusMessage
import l2.FunctionLogger
import com.qihoo.cleandroid.sdk.i.IPhotoCompressBase
import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo
import app.viewmodel2.ProgressViewModel

class PhotoCompressActivity : BaseFunctionActivity<ActivityPageBinding, ProgressViewModel>() {
    @JvmField
    var compressor: IPhotoCompress? = null
    @JvmField
    var adapter: PhotoGroupAdapter2? = null
    @JvmField
    var hasCompressed = false
    override var isScanning = false
    @JvmField
    var isLoaded = false
    @JvmField
    var startTime: Long = 0
    @JvmField
    var optionsMenu: Menu? = null
    @JvmField
    var confirmDialog: CommonDialog? = null
    @JvmField
    var created = false

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("", "")

        fun openResult(activity: PhotoCompressActivity, startTime: Long) {
            FunctionLogger.log(StringDecoder.decode("", ""))

            val message = StatusMessage
                .create(startTime, StringDecoder.decode("", ""))

            ResultActivity.start(
                activity,
                message,
                activity.pageName,
                activity.source
            )

            ThreadUtil.runOnUiThreadDelayed({ activity.finish() }, 300)
        }

        fun showScanResult(activity: PhotoCompressActivity) {
            if (activity.isFinishing || activity.isDestroyed) return

            activity.isScanning = false
            activity.isLoaded = true

            activity.applyDefaultStatusBar()

            val binding = activity.binding as ActivityPageBinding
            binding.appBarDivider.visibility = View.VISIBLE

            activity.optionsMenu!!.findItem(R.id.b9).isVisible = true

            EventLogger.reportIfKnown(
                activity.pageName,
                activity.getScreenKey(),
                activity.source
            )

            val compressor = activity.compressor!!
            val groups = compressor.canCompressGroupList

            activity.adapter = PhotoGroupAdapter2(groups, activity).apply {
                mListener = SelectionCallback(activity)
            }

            binding.tagView.setAdapter(activity.adapter)
            binding.tagView.setGroupIndicator(null)
            binding.tagView.setChildDivider(ColorDrawable(0))
            binding.tagView.setDivider(ColorDrawable(0))
            binding.tagView.setSelector(ColorDrawable(0))

            val adapter = activity.adapter!!
            if (adapter.groupCount > 0) {
                binding.tagView.expandGroup(0)
            }

            binding.scanStatusView.stopAnim()
            binding.toolbarContainer.visibility = View.GONE
            binding.clContent.visibility = View.VISIBLE
            binding.adBanner.visibility = View.VISIBLE

            val dialog = activity.confirmDialog
            if (dialog != null && dialog.isDialogShowing()) {
                dialog.dismissAllowingStateLoss()
            }

            activity.checkAutoFinish()
            activity.updateSummary()
        }

        @JvmStatic
        fun start(activity: Activity, pageName: String?, source: String) {
            val intent = Intent(activity, PhotoCompressActivity::class.java)
            if (activity !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecoder.decode("", ""), pageName)
            intent.putExtra(StringDecoder.decode("", ""), source)
            activity.startActivity(intent)
        }
    }

    override fun onPermissionsReady() {
        super.onPermissionsReady()

        compressor = PritaNia.getInstance(this)
            .queryInterface(IPhotoCompress::class.java) as IPhotoCompress

        val binding = binding as ActivityPageBinding
        binding.toolbarScan.setOnClickListener(PhotoCompressClickListener(this, 0))
        val title = getString(R.string.nu)
        val text = StringDecoder.decode("", "")
        binding.scanStatusView.playAnim()
        binding.toolbarGuide.text = title + " " + text
        binding.toolbarGuide.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.toolbarGuide.paint.isAntiAlias = true
        binding.toolbarGuide.setOnClickListener(PhotoCompressClickListener(this, 1))

        Logger2.debug(TAG, StringDecoder.decode("", ""))
        EventLogger.reportSimple(pageName, getScreenKey(), source)

        val scanStartTime = System.currentTimeMillis()
        isScanning = true
        compressor!!.scan(GroupCompressCallback(this, scanStartTime), false)
    }

    // Difference between wall-clock time and time since boot
    fun getTimeOffset(): Long {
        val currentTime = System.currentTimeMillis()
        val elapsed = SystemClock.elapsedRealtime()
        val offset = currentTime - elapsed
        val offsetText = offset.toString()
        b_2.x(b_2.m(currentTime, ' ', elapsed), ' ', offset, offsetText)
        return offset
    }

    fun notifyAppProcess() {
        val message = Message.obtain()
        message.obj = "com.ralrobex.expert.app"
        message.what = b_2.c(100000)
        Handler(Looper.getMainLooper()).sendMessage(message)
    }

    override fun onBackPressed() {
        getTimeOffset()
        if (!ClickGuard.getInstance().isNotDoubleClick()) return
        if (binding == null || isFinishing || isDestroyed) return

        val builder = CommonDialog.Builder()
        builder.info.title = getString(R.string.p9)

        val message: String = if (hasCompressed) {
            getString(R.string.kp)
        } else {
            getString(R.string.o1)
        }

        builder.info.message = message

        confirmDialog = builder.build()
        builder.setSecondaryButton(getString(R.string.jw), PhotoCompressClickListener(this, 2))
        builder.setPrimaryButton(getString(R.string.jv), PhotoCompressClickListener(this, 3))

        EventLogger.reportItemDelete(this)
        confirmDialog!!.show(
            supportFragmentManager,
            StringDecoder.decode("", "")
        )
    }

    override fun getTitleResId(): Int = R.string.p9

    override fun getLayoutId(): Int = R.layout.ae

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        getTimeOffset()
        menuInflater.inflate(R.menu.a, menu)
        this.optionsMenu = menu
        menu.findItem(R.id.b9).isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.b9) {
            g_2.A(
                "4V66f0MlhpPxV6doQQ==\n",
                "kjvOCypL4cw=\n",
                Stats.getInstance(),
                StringDecoder.decode("", "")
            )
            val intent = Intent(this, com.ralrobex.expert.app.fc.ui.photo.PhotoCompressActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), pageName)
            startActivity(intent)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getScreenKey(): String = StringDecoder.decode("", "")

    override fun getAdContainer(): ViewGroup {
        val binding = binding as ActivityPageBinding
        return binding.nativeAdContainer
    }

    override fun createModel(): ProgressViewModel? = null
    override fun createResourceHolder(): BasePresenter<*>? = null

    fun updateSummary() {
        val binding = binding as ActivityPageBinding
        binding.toolbarScan.isEnabled = compressor!!.selectedList.mSelectedCount > 0

        val total = getString(R.string.oo)
        val size = FormatUtils.formatTrashSize(compressor!!.selectedList.mFreedSpaceSizes)
        binding.toolbarScan.text = String.format(total, size)
        binding.toolbarInfo.text = compressor!!.selectedList.mUnCompressedCount.toString()
    }

    /** The selected photos were compressed: the result shows the space freed. */
    fun updateCompleteInfo(info: IPhotoCompressBase.CompleteResultInfo<ImageInfo>) {
        if (!info.isCancelled) {
            openResult(this, info.mFreedSpaceSizes)
        }
    }

    fun updateProgressInfo(progress: Int, info: IPhotoCompressBase.ProgressResultInfo) {
        Logger2.debug(TAG, progress, info.mCompressingCount, info.mFreedSpaceSizes)
    }

    override fun onResume() {
        notifyAppProcess()
        super.onResume()
    }

    override fun onRestart() {
        notifyAppProcess()
        super.onRestart()
        checkAutoFinish()
    }

    fun checkAutoFinish() {
        if (started) started = false
        if (!hasCompressed && !isScanning && !created && isLoaded && !isFinishing && !isDestroyed && isResumed) {
            tryShowScanInsert()
        }
    }

    override fun isEnabled(): Boolean {
        val binding = binding as ActivityPageBinding
        val scanningVisible = binding.toolbarContainer.visibility == View.VISIBLE || binding.contentContainer.visibility == View.VISIBLE
        val blurred = isLoadingDialogShowing() || isInteractive()
        val enabled = !blurred && !scanningVisible && !savedFlag

        Logger2.debug(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + scanningVisible
                + StringDecoder.decode("", "") + blurred
                + StringDecoder.decode("", "")
                + savedFlag
        )
        if (!enabled) {
            Logger2.debug(
                StringDecoder.decode("", ""),
                StringDecoder.decode(
                    "",
                    ""
                )
            )
        }
        if (savedFlag) savedFlag = false
        return enabled
    }

    override fun onDestroy() {
        notifyAppProcess()
        super.onDestroy()
        compressor?.destroy(StringDecoder.decode("", ""))
    }
}
