package com.ralrobex.expert.app.fc.ui.photo

import com.ralrobex.expert.app.filecleaner.ui.photo.PhotoCheckListener
import com.ralrobex.expert.app.filecleaner.ui.photo.BasePhotoActivity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.view.Menu
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.applovin.mediation.adapters.b_2
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.lib.utils.ThreadUtil
import com.ralrobex.expert.ultra.battlefield6.R
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import app.databinding.PagerBinding
import app.viewmodel2.ProgressViewModel
import app.clean.ui.BasePresenter
import app.adapter.CompressImageAdapter
import photo.manager.DeletePhotosTask
import photo.manager.PhotoManager
import entity.PhotoItem
import kotlin.math.max

class PhotoPreviewActivity : BasePhotoActivity<PagerBinding, ProgressViewModel>() {

    var menu: Menu? = null
    var selectAllBox: CheckBox? = null
    var manager: PhotoManager? = null
    var photoList: MutableList<PhotoItem>? = null
    var currentIndex = 0

    var pagerAdapter: CompressImageAdapter? = null

    override fun onPermissionsReady(){
        super.onPermissionsReady()
        manager = PhotoManager.getInstance()
        photoList = manager?.photoList
        val rawText = intent.getStringExtra(LABEL_PRIMARY) ?: StringDecoder.decode("", "")
        try {
            currentIndex = max(rawText.toInt(), 0)
        } catch (e: NumberFormatException) {
            // Not an index: look the photo up by its path
            for (index in photoList!!.indices) {
                if (photoList!![index].path == rawText) {
                    currentIndex = index
                }
            }
        }

        manager?.callbacks?.add(this)

        pagerAdapter = CompressImageAdapter(this, photoList)
        binding!!.pager.adapter = pagerAdapter
        binding!!.pager.registerOnPageChangeCallback(pageChangeListener)
        binding!!.pager.setCurrentItem(currentIndex, false)

        refreshView()
    }

    override fun onDeleteConfirmed() {
        ThreadUtil.execute(DeletePhotosTask(manager!!, false))
    }

    val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentIndex = position
            updateCounter()
        }

        override fun onPageScrollStateChanged(state: Int) {
            //Nothing
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            //Nothing
        }
    }

    fun updateCounter() {
        if (selectAllBox != null) {
            if (photoList.isNullOrEmpty()) {
                setTitle(StringDecoder.decode("", ""))
                return
            }
            selectAllBox!!.isChecked = photoList?.getOrNull(currentIndex)?.selected ?: false
        }

        val text = "${currentIndex+1}/${photoList!!.size}"
        setTitle(text)
    }

    fun refreshView() {
        if (photoList.isNullOrEmpty()) {
            setTitle(StringDecoder.decode("", ""))
            return
        }

        if (currentIndex >= photoList!!.size) {
            currentIndex = photoList!!.size - 1
        }
        currentIndex = max(currentIndex, 0)

        updateCounter()

        trashSize = manager!!.selectedSize
        binding!!.pager.setCurrentItem(currentIndex, false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Time since boot, passed to a logging helper
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val bootTime = currentTimeMillis - elapsedRealtime
        val bootTimeText = bootTime.toString()
        b_2.x(b_2.m(currentTimeMillis, ' ', elapsedRealtime), ' ', bootTime, bootTimeText)
        menuInflater.inflate(R.menu.g, menu)
        this.menu = menu
        menu.findItem(R.id.b8).actionView!!.findViewById<TextView>(R.id.xn)?.visibility = View.GONE
        selectAllBox = this.menu!!.findItem(R.id.b8).actionView!!.findViewById(R.id.e8)
        selectAllBox?.setOnCheckedChangeListener(PhotoCheckListener(this, 0))
        refreshView()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onSelectStateChanged() {
        refreshView()
    }

    override fun onScanStart() {}

    override fun onScanProgress(exploredImageCount: Int, exploredAlbumCount: Int, totalQualityImageSize: Int, totalThumbnailSize: Long) {}

    override fun onScanFinishedAll() {}

    override fun onScanFoundOneGroup(type: IPhotoSimilar.EnumPhotoSimilarType) {}

    override fun onDeleteCompleted(b: Boolean) {
        val description = getString(R.string.n1, FormatUtils.formatTrashSize(trashSize))
        showResult(description)
        photoList = manager!!.photoList
        pagerAdapter!!.replaceItems(photoList!!)
        refreshView()
    }

    override fun onDestroy() {
        // Posts a message tagged with the app package to the main looper
        val message = Message.obtain()
        message.obj = "com.ralrobex.expert.app"
        message.what = b_2.c(100000)
        Handler(Looper.getMainLooper()).sendMessage(message)
        manager?.callbacks?.remove(this)
        super.onDestroy()
    }

    override fun getScreenKey(): String {
        val title = intent.getStringExtra(LABEL_SECONDARY)
        return if (title != null) {
            if (title.isNotEmpty()) title else
                StringDecoder.decode("", "")
        } else StringDecoder.decode("",
            "")
    }

    override fun createContentBinding() = binding!!.section
    override fun createResultBinding() = binding!!.grid
    override fun createModel(): ProgressViewModel? = null
    override fun createResourceHolder(): BasePresenter<*>? = null
    override fun isSpecialMode() = true
    override fun getLayoutId() = R.layout.ad
    override fun getTitleResId() = R.string.p8

    override fun hideResultPanel() {
        super.hideResultPanel()
        if (photoList.isNullOrEmpty()) {
            finish()
        }
    }

    companion object

}
