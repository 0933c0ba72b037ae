/*
 * Shows one similar-photo category as an expandable list whose groups are always open, with a
 * fixed number of cells per row. refreshViews syncs the adapter, the freed-size total (trashSize),
 * the delete bar and the select-all box with the category. It runs after setup, after the menu is
 * built, after selection changes and after a scan. Deleting goes through similarSearch, and
 * onDeleteCompleted either moves to the result page or refreshes the list, closing the screen once
 * the category is empty.
 */
package com.ralrobex.expert.app.filecleaner.ui.photo

import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.adapter.SimilarPhotoAdapter
import app.clean.ui.BasePresenter
import app.databinding.ExpandableMenuBinding
import app.databinding.LinearBaseBinding
import app.databinding.LottieFrameBinding
import app.databinding.LottieRowBinding
import app.viewmodel2.ProgressViewModel
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarCategory
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.lib.utils.ThreadUtil
import com.ralrobex.expert.ultra.battlefield6.R

/**
 * The photos of one similar-photo category, group by group in a grid; the menu box selects the
 * whole category (CategoryCheckListener) and the bottom button deletes the selection.
 */
class SimilarCategoryActivity : BasePhotoActivity<ExpandableMenuBinding, ProgressViewModel>() {

    /**
     * Looked up from similarSearch by the type extra in initViews; while null, refreshViews does
     * nothing.
     */
    @JvmField var category: PhotoSimilarCategory? = null
    @JvmField var similarType: IPhotoSimilar.EnumPhotoSimilarType? = null
    @JvmField var selectedCountView: TextView? = null
    @JvmField var selectAllBox: CheckBox? = null
    @JvmField var optionsMenu: Menu? = null
    @JvmField var adapter: SimilarPhotoAdapter? = null

    override fun getLayoutId(): Int = R.layout.ac

    override fun getTitleResId(): Int = R.string.p8

    override fun createModel(): ProgressViewModel? = null

    override fun createResourceHolder(): BasePresenter<*>? = null

    override fun createContentBinding(): LottieRowBinding = binding!!.topBar

    override fun createResultBinding(): LottieFrameBinding = binding!!.contentPanel

    override fun createExtraBinding(): LinearBaseBinding = binding!!.footer

    override fun getScreenKey(): String {
        val label = intent.getStringExtra(LABEL_SECONDARY)
        // Without a non-empty secondary label, the screen reports under a fixed key.
        return if (label.isNullOrEmpty()) StringDecoder.decode("", "") else label
    }

    override fun isSpecialMode(): Boolean = true

    /**
     * The type must be read before the category lookup. The menu may not exist yet here, so
     * selectAllBox can still be null, and onCreateOptionsMenu refreshes again.
     */
    override fun initViews() {
        super.initViews()
        binding!!.titleText.setOnClickListener(this)
        binding!!.menuList.setGroupIndicator(null)
        // Consume group clicks so the groups stay expanded
        binding!!.menuList.setOnGroupClickListener { _, _, _, _ -> true }
        similarType =
            intent.getSerializableExtra(StringDecoder.decode("", "")) as IPhotoSimilar.EnumPhotoSimilarType?
        category = similarSearch!!.getCategory(similarType)
        refreshViews()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.g, menu)
        optionsMenu = menu
        // The menu item must have its action view; the count text and the select-all box are taken
        // from it.
        val actionView = menu.findItem(R.id.b8).actionView!!
        selectedCountView = actionView.findViewById(R.id.xn)
        selectAllBox = actionView.findViewById(R.id.e8)
        selectAllBox?.setOnCheckedChangeListener(CategoryCheckListener(this, 0))
        // Refreshes so the new box shows the category's current select-all state.
        refreshViews()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        if (binding!!.titleText == view) {
            showSizeDialog(null)
        }
    }

    /**
     * Deletes the category's selected photos; the outcome arrives through onDeleteCompleted.
     */
    override fun onDeleteConfirmed() {
        similarSearch!!.deleteItems(category)
    }

    /**
     * May be called off the UI thread, hence the hop. trashSize is the selected size that
     * refreshViews last stored. When deletion fails, the list is refreshed, and the screen closes
     * if no photos are left.
     */
    override fun onDeleteCompleted(success: Boolean) {
        ThreadUtil.runOnUiThread {
            if (success) {
                // the freed size goes on to the result page, as the photo features end there
                showResult(getString(R.string.n1, FormatUtils.formatTrashSize(trashSize)))
                return@runOnUiThread
            }
            refreshViews()
            if (category == null || category!!.count <= 0) {
                finish()
            }
        }
    }

    override fun onSelectStateChanged() {
        refreshViews()
    }

    override fun onScanStart() {
    }

    override fun onScanProgress(current: Int, total: Int, count: Int, size: Long) {
    }

    override fun onScanFoundOneGroup(type: IPhotoSimilar.EnumPhotoSimilarType) {
    }

    override fun onScanFinishedAll() {
        refreshViews()
    }

    /**
     * The adapter is built once and later only notified. Groups are re-expanded on every pass
     * because group clicks are consumed rather than toggling them. The delete bar is shown only
     * while something is selected.
     */
    fun refreshViews() {
        val current = category ?: return
        val type = current.similarType
        if (adapter == null) {
            // The photo-similar types show three larger cells a row, the others four smaller ones.
            val columns = if (type == IPhotoSimilar.EnumPhotoSimilarType.BEAUTIFY_PHOTO ||
                type == IPhotoSimilar.EnumPhotoSimilarType.MORE_SHOOTING ||
                type == IPhotoSimilar.EnumPhotoSimilarType.CONTINUOUS_SHOOTING
            ) 3 else 4
            adapter = SimilarPhotoAdapter(this, current.mGroupList, columns, similarSearch!!, type, source)
            binding!!.menuList.setAdapter(adapter)
        } else {
            adapter!!.notifyDataSetChanged()
        }
        for (i in 0 until adapter!!.groupCount) {
            binding!!.menuList.expandGroup(i)
        }
        trashSize = current.selectedSize
        binding!!.menuLayout.visibility = if (current.selectedCount > 0) View.VISIBLE else View.GONE
        selectAllBox?.isChecked = current.isSelectAll
    }

    companion object Launcher {
        @JvmStatic
        fun start(
            context: Context,
            labelPrimary: String?,
            type: IPhotoSimilar.EnumPhotoSimilarType?,
            labelSecondary: String
        ) {
            val intent = Intent(context, SimilarCategoryActivity::class.java)
            // Starting an activity from a non-activity context needs a new task.
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecoder.decode("", ""), labelPrimary)
            intent.putExtra(LABEL_SECONDARY, labelSecondary)
            // the type goes in last: where the extras share one key, the type is the one kept
            intent.putExtra(StringDecoder.decode("", ""), type)
            context.startActivity(intent)
        }
    }
}
