package com.ralrobex.expert.app.fc.ui.photo

import com.ralrobex.expert.app.filecleaner.ui.photo.DialogActionListener2

import com.ralrobex.expert.app.filecleaner.ui.photo.BasePhotoActivity
import app.adapter.PhotoCategoryAdapter
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.dialog.CommonDialog
import com.ralrobex.expert.app.fc.tip.ScanProgressTips
import com.ralrobex.expert.app.main.MainActivity
import com.ralrobex.expert.app.tool.EventLogger
import com.ralrobex.expert.lib.log.Logger2
import com.ralrobex.expert.lib.utils.ClickGuard
import com.ralrobex.expert.lib.utils.ThreadUtil
import com.ralrobex.expert.ultra.battlefield6.R
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar.EnumPhotoSimilarType
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarCategory
import app.databinding.AbstractPanelBinding
import app.databinding.LottieFrameBinding
import app.databinding.LottieRowBinding
import app.clean.ui.BasePresenter
import app.stats2.Stats
import tracking.EventTracker
import app.viewmodel2.ProgressViewModel
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Random

class SimilarPhotoActivity : BasePhotoActivity<AbstractPanelBinding, ProgressViewModel>() {

    private var photoAdapter: PhotoCategoryAdapter? = null
    private var optionsMenu: Menu? = null
    private var scanFinished = false

    private var exitDialog: CommonDialog? = null

    private val delayedScanCheck = Runnable {
        EventLogger.reportScanResult(pageTitle, getScreenKey(), source)
        scanFinished = true
        if (this@SimilarPhotoActivity.isResumed) {
            created = true
            tryShowScanInsert()
        }
        scanProgressTips.cancelJob()
        refreshResults()
    }

    private val photoTypes = arrayOf(
        EnumPhotoSimilarType.MORE_SHOOTING,
        EnumPhotoSimilarType.BLUR,
        EnumPhotoSimilarType.CONTINUOUS_SHOOTING,
        EnumPhotoSimilarType.SNAPSHOT,
        EnumPhotoSimilarType.SIMPLE,
        EnumPhotoSimilarType.BEAUTIFY_PHOTO,
        EnumPhotoSimilarType.DARK_BRIGHT,
        EnumPhotoSimilarType.OTHER
    )

    private val categoryList = ArrayList<PhotoSimilarCategory>()

    private var receiver: FinishReceiver? = null

    private var restarted = false

    private val scanProgressTips by lazy { ScanProgressTips(this, getScreenKey()) }

    override fun onPermissionsReady() {
        super.onPermissionsReady()
        if (TextUtils.equals(pageTitle, StringDecoder.decode("", ""))) {
            Stats.getInstance().reportWithValues(StringDecoder.decode("",""),
                StringDecoder.decode("", ""))
        }
        similarSearch?.startForceScan()
        binding!!.customView.playAnim()
        receiver = FinishReceiver(WeakReference(this@SimilarPhotoActivity))
        val filter = IntentFilter().apply {
            addAction(StringDecoder.decode("", ""))
        }
        receiver?.let { LocalBroadcastManager.getInstance(this).registerReceiver(it, filter) }
        scanProgressTips.start()
    }

    override fun getLayoutId(): Int = R.layout.a_

    override fun getTitleResId(): Int {
        return R.string.p8
    }

    override fun getScreenKey(): String {
        return StringDecoder.decode("", "")
    }

    override fun getAdContainer(): ViewGroup? = binding!!.overlayFrame

    override fun createResourceHolder(): BasePresenter<*>? {
        return null
    }

    override fun initViews() {
    }

    override fun createContentBinding(): LottieRowBinding? {
        return null
    }

    override fun createResultBinding(): LottieFrameBinding? {
        return null
    }

    override fun onSelectStateChanged() {
        Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }

    override fun isEnabled(): Boolean {
            if (!scanFinished) {
                Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            }
            val busy = isLoadingDialogShowing || isInteractive
            if (busy) {
                Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            }
            val canBack = scanFinished && !busy && !savedFlag
            Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + !scanFinished + StringDecoder.decode("", "") + busy + StringDecoder.decode("", "") + savedFlag)
            if (savedFlag) {
                savedFlag = false
            }
            return canBack
        }

    override fun createModel(): ProgressViewModel? {
        return null
    }

    override fun onScanStart() {
        Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        EventLogger.reportSimple(pageTitle, getScreenKey(), source)
    }

    override fun onScanProgress(totalScanCount: Int, foundJunkCount: Int, foundJunkSize: Int, progress: Long) {
        Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + totalScanCount + "," + foundJunkCount + "," + foundJunkSize + "," + progress)
    }

    override fun onScanFoundOneGroup(type: EnumPhotoSimilarType) {

        Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + type)
    }

    override fun onScanFinishedAll() {
        Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        ThreadUtil.runOnUiThreadDelayed(delayedScanCheck, 1000L)
    }

    override fun onDeleteCompleted(success: Boolean) {
        Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        finish()
        refreshResults()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        timeOffsetMillis()
        menuInflater.inflate(R.menu.f, menu)
        this.optionsMenu = menu
        optionsMenu!!.findItem(R.id.b7).isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.b7) {
            if (ClickGuard.getInstance().isNotDoubleClick()) {
                val titleKey = pageTitle
                Stats.getInstance().reportWithValues(getScreenKey(), StringDecoder.decode("", ""), titleKey, source)
                FC14PhotoRecyclerActivity.start(this, pageTitle, StringDecoder.decode("", ""))
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun refreshResults() {
        if (this.similarSearch == null) {
            return
        }
        applyDefaultStatusBar()
        val dataBinding = this.binding
        dataBinding!!.headerView.visibility = View.VISIBLE
        categoryList.clear()

        var allCountNum = 0
        for (photoType in photoTypes) {
            val clutter = similarSearch!!.getCategory(photoType)
            val count = clutter.count
            if (count > 0) {
                if (clutter.similarType == EnumPhotoSimilarType.MORE_SHOOTING) {
                    val items = clutter.singleList
                    var bestCount = 0
                    for (item in items) {
                        if (!item.isBest) {
                            bestCount++
                        }
                    }
                    if (bestCount == 0) {
                        continue
                    } else {
                        // Drop groups that only hold the best shot
                        for (group in clutter.mGroupList) {
                            if (group.mItemList.size == 1 && group.mItemList[0].isBest) {
                                clutter.mGroupList.remove(group)
                                clutter.count--
                            }
                        }
                        allCountNum += clutter.count
                    }
                } else {
                    allCountNum += count
                }
                categoryList.add(clutter)
            }
        }

        val bottomInclue = dataBinding.bottomInclude
        if (allCountNum <= 0) {
            bottomInclue.rootLayout.visibility = View.VISIBLE
            EventTracker.track(StringDecoder.decode("",""))
        } else {
            bottomInclue.rootLayout.visibility = View.GONE
        }
        if (optionsMenu != null) {
            optionsMenu!!.findItem(R.id.b7).isVisible = true
        }
        if (dataBinding.buttonRow.visibility != View.GONE) {
            dataBinding.buttonRow.visibility = View.GONE
            dataBinding.customView.stopAnim()
        }
        if (dataBinding.mainLayout.visibility != View.VISIBLE) {
            dataBinding.mainLayout.visibility = View.VISIBLE
        }
        if (dataBinding.itemList.visibility != View.VISIBLE) {
            dataBinding.itemList.visibility = View.VISIBLE
        }
        if (photoAdapter == null) {
            val layoutManager = LinearLayoutManager(this)
            dataBinding.itemList.layoutManager = layoutManager
            photoAdapter = PhotoCategoryAdapter(this, this.pageTitle!!, categoryList)
            dataBinding.itemList.adapter = photoAdapter
        } else {
            photoAdapter!!.replaceItems(categoryList)
        }
        val countText = allCountNum.toString()
        dataBinding.statusText.text = countText
        if (this.exitDialog != null && exitDialog!!.isDialogShowing()) {
            exitDialog!!.dismissAllowingStateLoss()
        }
    }

    override fun onBackPressed() {
        timeOffsetMillis()
        if (categoryList.isEmpty() && binding!!.headerView.visibility == View.VISIBLE) {
            val source = StringDecoder.decode("", "")
            startActivity(MainActivity.createIntent(this, source))
            super.onBackPressed()
            return
        }
        if (ClickGuard.getInstance().isNotDoubleClick() && binding != null && !isFinishing && !isDestroyed) {
            val builder = CommonDialog.Builder()
            val title = getString(R.string.p8)
            builder.info.title = title
            val message = if (scanFinished) {
                getString(R.string.lh)
            } else {
                getString(R.string.li)
            }
            builder.info.message = message
            exitDialog = builder.build()
            val btnStay = getString(R.string.jw)
            val btnLeave = getString(R.string.jv)
            builder.setSecondaryButton(btnStay, DialogActionListener2(this@SimilarPhotoActivity, 0))
            builder.setPrimaryButton(btnLeave, DialogActionListener2(this@SimilarPhotoActivity, 1))
            EventLogger.reportItemDelete(this@SimilarPhotoActivity)
            exitDialog!!.show(supportFragmentManager, StringDecoder.decode("", ""))
        }
    }

    override fun onRestart() {
        sendAppMessage()
        super.onRestart()
        restarted = true
    }

    override fun onResume() {
        sendAppMessage()
        super.onResume()
        if (started) {
            started = false
        }
        if (similarSearch == null || this.similarSearch!!.isScanning()) {
            return
        }
        if (!created && scanFinished && restarted) {
            restarted = false
            created = true
            tryShowScanInsert()
        }
    }

    fun sendAppMessage() {
        val msg = Message.obtain().apply {
            obj = "com.ralrobex.expert.app"
            what = Random().nextInt(100000)
        }
        Handler(Looper.getMainLooper()).sendMessage(msg)
    }

    fun timeOffsetMillis(): Long {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val offset = currentTimeMillis - elapsedRealtime
        val tag = offset.toString()
        Log.d(tag, "$currentTimeMillis $elapsedRealtime $offset")
        return offset
    }

    override fun onDestroy() {
        sendAppMessage()
        super.onDestroy()
        val similarSearch = similarSearch
        if (similarSearch != null) {
            if (similarSearch.isScanning()) {
                similarSearch.stop()
            }
            similarSearch.unregisterUiCallback(this)
            binding!!.root.post { similarSearch.destroy() }
        }
        receiver?.let { LocalBroadcastManager.getInstance(this).unregisterReceiver(it) }
        ThreadUtil.MAIN_HANDLER.removeCallbacks(delayedScanCheck)
    }

    companion object SimilarPhotoLauncher {
        @JvmStatic
        fun createIntent(context: Context, source: String): Intent {
            val intent = Intent(context, SimilarPhotoActivity::class.java)
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecoder.decode("", ""), source)
            return intent
        }

        @JvmStatic
        fun start(activity: Activity, source: String, title: String) {
            val intent = createIntent(activity, source)
            intent.putExtra(StringDecoder.decode("", ""), title)
            activity.startActivity(intent)
        }
    }

    class FinishReceiver(private val activityRef: WeakReference<Activity>) : BroadcastReceiver() {

        companion object {
            @JvmField
            val FINISH_ACTIVITY_ACTION: String = StringDecoder.decode("", "")
        }

        override fun onReceive(context: Context, intent: Intent) {
            if (TextUtils.equals(intent.action, FINISH_ACTIVITY_ACTION)) {
                activityRef.get()?.finish()
            }
        }
    }
}
