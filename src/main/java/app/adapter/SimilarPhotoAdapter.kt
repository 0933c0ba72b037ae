/*
 * Displays photo-similar SDK groups in an expandable grid. Headers show the group's date for the
 * three shooting-style types and are hidden for the others. Cells show a thumbnail, a checkbox
 * and, in multi-shot groups, a label on the best shot. For MORE_SHOOTING, construction moves each
 * group's best item to the front. Checkbox presses go to SelectionListener kind 0, which asks
 * similarService to toggle the item; thumbnail taps go to ClickDispatcher kind 4.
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
import app.databinding.AbstractSingleTextBinding
import app.databinding.BaseCheckItemBinding
import app.ui.ClickDispatcher
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ralrobex.expert.app.cusview.BindingItemLayout
import com.ralrobex.expert.app.tool.DateFormatter
import com.ralrobex.expert.lib.utils.DensityUtils
import com.ralrobex.expert.ultra.battlefield6.R
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarGroupInfo
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo
import binding.BindingItem
import java.util.Collections

class SimilarPhotoAdapter(
    context: Context?,
    groups: List<PhotoSimilarGroupInfo>,
    state: Int,
    val similarService: IPhotoSimilar,
    val similarType: IPhotoSimilar.EnumPhotoSimilarType,
    val sourcePath: String
) : GridExpandableListAdapter<PhotoSimilarGroupInfo, PhotoSimilarItemInfo, BindingItem, BindingItem>(groups, state, context!!) {

    init {
        // Move the best shot of each group to the front.
        if (similarType == IPhotoSimilar.EnumPhotoSimilarType.MORE_SHOOTING) {
            val size = groups.size
            var i = 0
            while (i < size) {
                val info = groups[i]
                val size2 = info.mItemList.size
                var i2 = 0
                // The loop looks for the first item flagged best. If none is found, i2 resets to
                // 0, the same as the best already being first, so no swap happens. For example,
                // best at index 2 of [a, b, best] gives [best, b, a].
                while (true) {
                    if (i2 >= size2) {
                        i2 = 0
                        break
                    }
                    if (info.mItemList[i2].isBest) {
                        break
                    }
                    i2++
                }
                if (i2 != 0) {
                    // mItemList is reordered in place, so anyone else holding these group objects
                    // sees the new order.
                    Collections.swap(info.mItemList, i2, 0)
                }
                i++
            }
        }
    }

    override fun bindGroupView(binding: BindingItem, groupData: PhotoSimilarGroupInfo, isExpanded: Boolean) {
        val textView = (binding as AbstractSingleTextBinding).textView
        if (similarType == IPhotoSimilar.EnumPhotoSimilarType.BEAUTIFY_PHOTO ||
            similarType == IPhotoSimilar.EnumPhotoSimilarType.MORE_SHOOTING ||
            similarType == IPhotoSimilar.EnumPhotoSimilarType.CONTINUOUS_SHOOTING
        ) {
            // time is multiplied by 1000, so it is read as seconds and formatted as milliseconds;
            // for example, 60 becomes 60000.
            textView.setText(DateFormatter.formatDate(groupData.time * 1000))
            return
        }
        textView.visibility = View.GONE
    }

    override fun bindChildView(binding: BindingItem, item: PhotoSimilarItemInfo, groupData: PhotoSimilarGroupInfo) {
        val itemBinding = binding as BaseCheckItemBinding
        itemBinding.checkBox.isChecked = item.isSelected
        itemBinding.dividerView.visibility = if (item.isSelected) View.VISIBLE else View.GONE
        // The best-shot label needs both the item's own type to be MORE_SHOOTING and isBest to be
        // set.
        itemBinding.labelView.visibility = if (item.similarType == IPhotoSimilar.EnumPhotoSimilarType.MORE_SHOOTING && item.isBest) View.VISIBLE else View.GONE
        Glide.with(context).load(item.imagePath).diskCacheStrategy(DiskCacheStrategy.DATA)
            .placeholder(ResourcesCompat.getDrawable(context.resources, R.mipmap.bm, null))
            .centerCrop().into(itemBinding.iconView)
        // A new listener is attached on each bind after isChecked is set, so that set reaches only
        // the previous listener, which ignores unpressed changes.
        itemBinding.checkBox.setOnCheckedChangeListener(SelectionListener(0, item, this))
        itemBinding.iconView.setOnClickListener(ClickDispatcher(4, this, item))
    }

    override fun createChildLayoutParams(): LinearLayout.LayoutParams {
        val layoutParams: LinearLayout.LayoutParams
        val f: Float
        val f2 = similarType
        // Other types get 84dp cells with 2dp margins, while the three shooting types get 105dp
        // cells with 4dp margins; both split the row equally through weight 1 on zero width.
        if (f2 != IPhotoSimilar.EnumPhotoSimilarType.BEAUTIFY_PHOTO &&
            f2 != IPhotoSimilar.EnumPhotoSimilarType.MORE_SHOOTING &&
            f2 != IPhotoSimilar.EnumPhotoSimilarType.CONTINUOUS_SHOOTING
        ) {
            layoutParams = LinearLayout.LayoutParams(0, DensityUtils.dpToPx(84.0f))
            f = 2.0f
        } else {
            layoutParams = LinearLayout.LayoutParams(0, DensityUtils.dpToPx(105.0f))
            f = 4.0f
        }
        val dpToPx = DensityUtils.dpToPx(context, f)
        layoutParams.weight = 1.0f
        layoutParams.leftMargin = dpToPx
        layoutParams.rightMargin = dpToPx
        layoutParams.bottomMargin = dpToPx
        layoutParams.topMargin = dpToPx
        return layoutParams
    }

    override fun getChildList(groupPosition: Int): MutableList<PhotoSimilarItemInfo> {
        val group = getGroup(groupPosition) as PhotoSimilarGroupInfo?
        return if (group != null) group.mItemList!! else ArrayList()
    }

    override fun createChildBinding(parent: BindingItemLayout<BindingItem>): BindingItem {
        return DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.d1, parent, false, null) as BaseCheckItemBinding
    }

    override fun createGroupBinding(parent: ViewGroup?): BindingItem {
        return DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.d0, parent, false, null) as AbstractSingleTextBinding
    }
}
