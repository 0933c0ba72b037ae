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
import com.bumptech.glide.RequestBuilder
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

/**
 * The column state is fixed at 3 here; groups and context must be non-null or construction throws.
 */
class SimilarGroupAdapter(
    context: Context?,
    groups: CopyOnWriteArrayList<PhotoGroup>?,
    val groupService: PhotoManager,
    val groupKey: String,
    val groupTitle: String
) : GridExpandableListAdapter<PhotoGroup, PhotoItem, BindingItem, BindingItem>(groups!!, 3, context!!) {

    override fun bindGroupView(binding: BindingItem, groupData: PhotoGroup, isExpanded: Boolean) {
        val y4 = binding as TextPairBinding
        val group = groupData as PhotoGroup
        var i = 0
        // i2 stays 1 only when every photo is selected; an empty group counts as all selected.
        var i2 = 1
        while (i < group.items.size) {
            if (!group.items[i].selected) {
                i2 = 0
                break
            }
            i++
        }
        // The subtitle switches between the two strings by whether the group is fully selected; a
        // tap on it goes to ClickDispatcher kind 5.
        val i3 = if (i2 != 0) R.string.jo else R.string.k_
        val q = y4.subtitleText
        val s = i3
        q.setText(s)
        val s2 = DateFormatter.formatDate(group.time)
        y4.titleText.setText(s2)
        q.setOnClickListener(ClickDispatcher(5, this, group))
    }

    override fun bindChildView(binding: BindingItem, item: PhotoItem, groupData: PhotoGroup) {
        val a5 = binding as ItemRowBinding
        val item = item as PhotoItem?
        val group = groupData as PhotoGroup
        if (item != null) {
            val selected = item.selected
            val p1 = a5.checkBox
            val z = selected
            p1.isChecked = z
            a5.view.visibility = if (item.selected) View.VISIBLE else View.GONE
            val title = group.daysLeftText
            a5.tvTitle.setText(title)
            val request = Glide.with(context).load(item.path).diskCacheStrategy(DiskCacheStrategy.DATA) as RequestBuilder<*>
            val l = request.placeholder(ResourcesCompat.getDrawable(context.resources, R.mipmap.bm, null)) as RequestBuilder<*>
            val l2 = l.centerCrop()
            l2.into(a5.icon)
            val q = a5.icon
            p1.setOnCheckedChangeListener(SelectionListener(1, this, item))
            q.setOnClickListener(ClickDispatcher(6, this, item))
        }
    }

    override fun createChildLayoutParams(): LinearLayout.LayoutParams {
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
        // Unlike the child binding, this inflates from the parent's context, so parent must not be
        // null.
        return DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent!!.context), R.layout.d4, parent, false, null) as TextPairBinding
    }
}
