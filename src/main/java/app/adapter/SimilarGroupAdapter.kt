/*
 * Shows PhotoManager photo groups in an expandable grid. Each header gives the group's date and
 * one of two strings, depending on whether every item is selected. Each cell shows a thumbnail
 * with a checkbox. Checkbox presses go through SelectionListener kind 1, which flips the PhotoItem
 * flag and has the manager recount. Header-subtitle and thumbnail taps go to ClickDispatcher kinds
 * 5 and 6.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ItemRowBinding
import app.databinding.TextPairBinding
import app.ui.ClickDispatcher
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ralrobex.expert.app.cusview.BindingItemLayout
import com.ralrobex.expert.app.tool.DateFormatter
import com.ralrobex.expert.lib.utils.DensityUtils
import com.ralrobex.expert.ultra.battlefield6.R
import group.PhotoGroup
import entity.PhotoItem
import photo.manager.PhotoManager
import binding.BindingItem
import java.util.concurrent.CopyOnWriteArrayList

class SimilarGroupAdapter(
    context: Context?,
    groups: CopyOnWriteArrayList<PhotoGroup>?,
    val groupService: PhotoManager,
    val groupKey: String,
    val groupTitle: String
) : GridExpandableListAdapter<PhotoGroup, PhotoItem, BindingItem, BindingItem>(groups!!, 3, context!!) {

    override fun bindGroupView(binding: BindingItem, groupData: PhotoGroup, isExpanded: Boolean) {
        val textBinding = binding as TextPairBinding
        // i2 starts as 1 (all selected) and drops to 0 at the first unselected item; an empty
        // group keeps 1.
        var i = 0
        var i2 = 1
        while (i < groupData.items.size) {
            if (!groupData.items[i].selected) {
                i2 = 0
                break
            }
            i++
        }
        val subtitleText = textBinding.subtitleText
        // R.string.jo is used when every item is selected, and R.string.k_ otherwise.
        subtitleText.setText(if (i2 != 0) R.string.jo else R.string.k_)
        textBinding.titleText.setText(DateFormatter.formatDate(groupData.time))
        subtitleText.setOnClickListener(ClickDispatcher(5, this, groupData))
    }

    override fun bindChildView(binding: BindingItem, item: PhotoItem, groupData: PhotoGroup) {
        val rowBinding = binding as ItemRowBinding
        // Setting isChecked fires the listener left on a recycled checkbox, but that listener
        // ignores changes that are not presses.
        rowBinding.checkBox.isChecked = item.selected
        rowBinding.view.visibility = if (item.selected) View.VISIBLE else View.GONE
        // Every cell in a group shows the group's daysLeftText, not a per-item value.
        rowBinding.tvTitle.setText(groupData.daysLeftText)
        Glide.with(context).load(item.path).diskCacheStrategy(DiskCacheStrategy.DATA)
            .placeholder(ResourcesCompat.getDrawable(context.resources, R.mipmap.bm, null))
            .centerCrop().into(rowBinding.icon)
        rowBinding.checkBox.setOnCheckedChangeListener(SelectionListener(1, this, item))
        rowBinding.icon.setOnClickListener(ClickDispatcher(6, this, item))
    }

    override fun createChildLayoutParams(): LinearLayout.LayoutParams {
        // Zero width with weight 1 splits each row equally among its cells; cells are 105dp high
        // with 4dp margins on every side.
        val layoutParams = LinearLayout.LayoutParams(0, DensityUtils.dpToPx(105.0f))
        val dpToPx = DensityUtils.dpToPx(context, 4.0f)
        layoutParams.weight = 1.0f
        layoutParams.leftMargin = dpToPx
        layoutParams.rightMargin = dpToPx
        layoutParams.bottomMargin = dpToPx
        layoutParams.topMargin = dpToPx
        return layoutParams
    }

    override fun getChildList(groupPosition: Int): MutableList<PhotoItem> {
        val group = getGroup(groupPosition) as PhotoGroup?
        return if (group != null) group.items else ArrayList()
    }

    override fun createChildBinding(parent: BindingItemLayout<BindingItem>): BindingItem {
        return DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.d5, parent, false, null) as ItemRowBinding
    }

    override fun createGroupBinding(parent: ViewGroup?): BindingItem {
        // parent is asserted non-null because its context inflates the header.
        return DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent!!.context), R.layout.d4, parent, false, null) as TextPairBinding
    }
}
