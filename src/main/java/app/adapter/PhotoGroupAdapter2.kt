package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ralrobex.expert.app.cusview.BindingItemLayout
import binding.BindingItem
import com.ralrobex.expert.lib.utils.DensityUtils
import com.ralrobex.expert.ultra.battlefield6.R
import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo
import com.qihoo.cleandroid.sdk.photocompress.entry.PhotoCompressImageGroupInfo
import app.databinding.CheckableItemBinding
import app.databinding.ItemDetailBase
import app.databinding.ItemDetailBinding2
import app.ui.ClickDispatcher

/**
 * Grid of photo groups with three children per row. Null data or context throws here, not later.
 */
class PhotoGroupAdapter2(data: List<PhotoCompressImageGroupInfo?>?, context: Context?) :
    GridExpandableListAdapter<PhotoCompressImageGroupInfo?, ImageInfo, BindingItem, BindingItem>(data!!, 3, context!!) {

    var mListener: OnPhotoSelectListener? = null

    /**
     * Tracks one image's checkbox. Its state goes into ImageInfo.isSelected, the divider shows
     * only while it is selected, and the listener hears about the whole group.
     */
    private class CompressCheckListener(
        private val mPhotoGroupAdapter: PhotoGroupAdapter2,
        private val mInfo: ImageInfo,
        private val mGroupInfo: PhotoCompressImageGroupInfo?,
        private val mItemBinding: CheckableItemBinding
    ) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            mInfo.isSelected = isChecked
            mItemBinding.divider.visibility = if (isChecked) View.VISIBLE else View.GONE
            if (mPhotoGroupAdapter.mListener != null) {
                mPhotoGroupAdapter.mListener!!.onSelectedChanged(mGroupInfo)
            }
        }
    }

    override fun bindGroupView(
        bindingItem: BindingItem,
        groupItem: PhotoCompressImageGroupInfo?,
        group: Boolean
    ) {
        val groupViewBinding = bindingItem as ItemDetailBase
        val info = groupItem as PhotoCompressImageGroupInfo?
        val imgIcon = groupViewBinding.arrowImage
        val layMask = groupViewBinding.maskView
        var resId: Int
        // The group flag switches the arrow icon, the mask and the row background together. Keep
        // the three branches in step.
        if (group) {
            imgIcon.setImageResource(R.mipmap.ah)
            layMask.setBackgroundResource(R.color.white)
            layMask.visibility = View.VISIBLE
            resId = R.drawable.h9
        } else {
            imgIcon.setImageResource(R.mipmap.ag)
            layMask.setBackgroundResource(R.color.d_)
            layMask.visibility = View.GONE
            resId = R.drawable.h7
        }
        groupViewBinding.groupLayout.setBackgroundResource(resId)
        // A null group item throws here.
        groupViewBinding.nameText.text = info!!.mName
        groupViewBinding.countText.text =
            "(" + info.mImageList.size + ")"
        val selectAllResId =
            if (isAllSelected(info)) R.string.jo else R.string.k_
        groupViewBinding.selectAllText.setText(selectAllResId)
        groupViewBinding.selectAllText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Read before the loop so one click toggles the whole group. If all are selected,
                // it clears them; otherwise it selects them all. Compressed images are never
                // touched.
                val allSelected = isAllSelected(info)
                val it: MutableIterator<ImageInfo> = info.mImageList.iterator()
                while (it.hasNext()) {
                    val imageInfo = it.next()
                    if (!imageInfo.isCompressed) {
                        imageInfo.isSelected = !allSelected
                    }
                }
                groupViewBinding.selectAllText.setText(
                    if (isAllSelected(info)) R.string.jo else R.string.k_
                )
                // Rebinds the child rows so their checkboxes show the new selection.
                notifyDataSetChanged()
                if (mListener != null) {
                    mListener!!.onSelectedChanged(info)
                }
            }
        })
    }

    override fun bindChildView(
        bindingItem: BindingItem,
        itemData: ImageInfo,
        groupItem: PhotoCompressImageGroupInfo?
    ) {
        val viewBinding = bindingItem as CheckableItemBinding
        viewBinding.checkBox.isChecked = itemData.isSelected
        viewBinding.divider.visibility = if (itemData.isSelected) View.VISIBLE else View.GONE

        // 加载图片
        Glide.with(context)
            .load(itemData.mPath)
            .priority(Priority.IMMEDIATE)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            //设置图片的大小
            .override(DensityUtils.dpToPx(52f), DensityUtils.dpToPx(52f))
            .centerCrop()
            .placeholder(
                ResourcesCompat.getDrawable(
                    context.resources,
                    R.mipmap.bm,
                    null
                )
            )
            .into(viewBinding.iconImage)

        // A new listener on every bind, so a recycled row reports the item it now shows.
        viewBinding.checkBox.setOnCheckedChangeListener(
            CompressCheckListener(
                this,
                itemData,
                groupItem,
                viewBinding
            )
        )
        val clickListener = ClickDispatcher(7, this, itemData)
        viewBinding.itemLayout.setOnClickListener(clickListener)
    }

    override fun createChildLayoutParams(): LinearLayout.LayoutParams {
        // Width 0 with weight 1 shares the row equally among the three children. Each is 105dp
        // high with a 4dp margin on every side.
        val params = LinearLayout.LayoutParams(0, DensityUtils.dpToPx(105f))
        params.weight = 1f
        val marginLayout: Int = DensityUtils.dpToPx(context, 4f)
        params.leftMargin = marginLayout
        params.rightMargin = marginLayout
        params.bottomMargin = marginLayout
        params.topMargin = marginLayout
        return params
    }

    override fun getChildList(groupPosition: Int): MutableList<ImageInfo> {
        val photoCompressImageGroupInfo: PhotoCompressImageGroupInfo? =
            getGroup(groupPosition) as PhotoCompressImageGroupInfo?
        return if (photoCompressImageGroupInfo != null) photoCompressImageGroupInfo.mImageList!! else ArrayList()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        lastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val view: View = super.getChildView(groupPosition, childPosition, lastChild, convertView, parent)
        val resId: Int
        // Only the last child row gets the h6 background; the rest are white.
        if (lastChild) {
            resId = R.drawable.h6
        } else {
            resId = R.color.white
        }
        view.setBackgroundResource(resId)
        //设置左右边距
        val padding: Int = DensityUtils.dpToPx(context, 12f)
        view.setPadding(padding, 0, padding, 0)
        return view
    }

    override fun createGroupBinding(parent: ViewGroup?): BindingItem {
        // c7 is bound as the guide animation's layout; c7_photo_group holds the views of this group row
        return ItemDetailBinding2(LayoutInflater.from(context).inflate(R.layout.c7_photo_group, parent, false), null)
    }

    override fun createChildBinding(parent: BindingItemLayout<BindingItem>): BindingItem {
        return CheckableItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
    }

    interface OnPhotoSelectListener {
        fun onImageClick(imageInfo: ImageInfo?, query: PhotoCompressImageGroupInfo?)
        fun onSelectedChanged(info: PhotoCompressImageGroupInfo?)
    }

    companion object {
        val DEFAULT_TYPE: Int = 0

        // all images count as selected when every one is either selected or already compressed
        fun isAllSelected(info: PhotoCompressImageGroupInfo): Boolean {
            var selectedCount = 0
            for (imageInfo in info.mImageList) {
                if (imageInfo.isSelected && !imageInfo.isCompressed) {
                    selectedCount++
                }
            }

            var i2 = 0
            for (imageInfo in info.mImageList) {
                if (imageInfo.isCompressed) {
                    i2++
                }
            }

            // Example: 5 images, 2 compressed and 3 selected gives 3 + 2 = 5, so true. An empty
            // group is always all selected. A compressed image is counted once even if it is also
            // selected.
            return selectedCount + i2 == info.mImageList.size
        }
    }
}
