package com.ralrobex.expert.app.fc.ui.photo

import com.ralrobex.expert.app.filecleaner.ui.photo.PhotoCheckListener
import com.ralrobex.expert.app.filecleaner.ui.photo.BasePhotoActivity
import app.adapter.SimilarThumbAdapter
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.Menu
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.applovin.mediation.adapters.b_2
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.lib.utils.ThreadUtil
import com.ralrobex.expert.ultra.battlefield6.R
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarCategory
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo
import app.databinding.BasePagerBinding
import app.databinding.LottieFrameBinding
import app.databinding.LottieRowBinding
import app.clean.ui.BasePresenter
import app.viewmodel2.ProgressViewModel
import java.util.concurrent.CopyOnWriteArrayList

class SimilarPhotoPreviewActivity : BasePhotoActivity<BasePagerBinding, ProgressViewModel>() {

    override fun createModel(): ProgressViewModel? {
        return null
    }

    @JvmField var menu: Menu? = null
    @JvmField var selectCheckBox: CheckBox? = null

    /** 当前浏览的相似媒体文件组 */
    @JvmField var category: PhotoSimilarCategory? = null
    @JvmField var adapter: SimilarThumbAdapter? = null

    @JvmField var position = 0


    @JvmField var items: CopyOnWriteArrayList<PhotoSimilarItemInfo>? = null

    @JvmField var similarType: IPhotoSimilar.EnumPhotoSimilarType? = null
    @JvmField val pageChangeListener: PageChangeListener = PageChangeListener()

    override fun getTitleResId(): Int = com.ralrobex.expert.ultra.battlefield6.R.string.p8

    override fun getLayoutId(): Int = com.ralrobex.expert.ultra.battlefield6.R.layout.aa

    fun getTimeOffset(): Long {
        val t1 = System.currentTimeMillis()
        val t2 = SystemClock.elapsedRealtime()
        val offset = t1 - t2
        val text = offset.toString()
        b_2.x(b_2.m(t1, ' ', t2), ' ', offset, text)
        return offset
    }

    override fun getScreenKey(): String {
        val intent = getIntent()
        val label = intent.getStringExtra(BasePhotoActivity.Companion.LABEL_SECONDARY)
        return if (label != null) {
            if (label.isNotEmpty()) {
                label
            } else {
                StringDecoder.decode(
                    "",
                    ""
                )
            }
        } else {
            StringDecoder.decode(
                "",
                ""
            )
        }
    }

    override fun isSpecialMode(): Boolean = true

    override fun onPermissionsReady() {
        super.onPermissionsReady()
        similarType =
            intent.getSerializableExtra(StringDecoder.decode("", "")) as IPhotoSimilar.EnumPhotoSimilarType?
        category = similarSearch!!.getCategory(similarType)
        if (category != null) {
            items = category!!.singleList
            val extraId = intent.getStringExtra(BasePhotoActivity.LABEL_PRIMARY)
            try {
                this.position = Integer.valueOf(extraId)
            } catch (e: NumberFormatException) {
                var i = 0
                while (i < items!!.size) {
                    if (items!![i]!!.imagePath == extraId) {
                        this.position = i
                    }
                    i++
                }
            }

            adapter = SimilarThumbAdapter(this, items)
            binding!!.apply {
                pager.adapter = adapter
                pager.registerOnPageChangeCallback(pageChangeListener)
                pager.setCurrentItem(this@SimilarPhotoPreviewActivity.position, false)
                syncPagerPosition()
            }
        }
    }

    override fun onDeleteConfirmed() {
        similarSearch!!.deleteItems(category)
    }

    override fun createContentBinding(): LottieRowBinding {
        return binding!!.headerBinding
    }

    override fun createResultBinding(): LottieFrameBinding {
        return binding!!.listBinding
    }

    override fun onDeleteCompleted(success: Boolean) {
        ThreadUtil.runOnUiThreadDelayed({
            hideResultPanel()
        }, 1000)
    }

    override fun hideResultPanel() {
        super.hideResultPanel()
        if (items == null || items!!.size == 0) {
            finish()
        }
    }

    override fun onSelectStateChanged() {
        syncPagerPosition()
    }

    inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            this@SimilarPhotoPreviewActivity.position = position
            updateTitleCount()
        }
    }

    fun updateTitleCount() {
        if (this.selectCheckBox != null) {
            if (items == null) {
                setTitle(StringDecoder.decode("", ""))
                return
            }
            if (items!!.size <= 0) {
                setTitle(StringDecoder.decode("", ""))
                return
            }
            selectCheckBox!!.isChecked = items!![position]!!.isSelected
        }
        setTitle(
            "${position + 1}/${items!!.size}"
        )
    }

    fun syncPagerPosition() {
        if (items == null) {
            return
        }
        if (position >= items!!.size) {
            position = items!!.size - 1
        }
        updateTitleCount()
        binding!!.pager.setCurrentItem(position, false)
    }

    override fun onScanStart() {
    }

    override fun onScanProgress(
        current: Int,
        total: Int,
        count: Int,
        size: Long
    ) {
    }

    override fun onScanFoundOneGroup(type: IPhotoSimilar.EnumPhotoSimilarType) {
    }

    override fun onScanFinishedAll() {
    }

    override fun createResourceHolder(): BasePresenter<*>? {
        return null
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        getTimeOffset()
        menuInflater.inflate(com.ralrobex.expert.ultra.battlefield6.R.menu.g, menu)
        this.menu = menu
        menu.findItem(R.id.b8).actionView!!.findViewById<TextView>(R.id.xn)?.visibility =
            View.GONE
        selectCheckBox =
            this.menu!!.findItem(R.id.b8).actionView!!.findViewById(R.id.e8)
        selectCheckBox?.setOnCheckedChangeListener(PhotoCheckListener(this, 2))
        syncPagerPosition()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        getTimeOffset()
        binding!!.pager.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroy()
    }

    companion object Launcher {

        fun start(
            context: Context,
            labelPrimary: String?,
            type: IPhotoSimilar.EnumPhotoSimilarType?,
            screenId: String?,
            labelSecondary: String
        ) {
            val intent = Intent(context, SimilarPhotoPreviewActivity::class.java)
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(
                StringDecoder.decode("", ""),
                labelPrimary
            )
            intent.putExtra(BasePhotoActivity.LABEL_PRIMARY, screenId)
            intent.putExtra(BasePhotoActivity.LABEL_SECONDARY, labelSecondary)
            // the type goes in last: where the extras share one key, the type is the one kept
            intent.putExtra(
                StringDecoder.decode("", ""),
                type
            )
            context.startActivity(intent)
        }
    }
}
