package app.adapter

import androidx.databinding.ViewDataBinding
import android.content.Context
import app.databinding.CustomToolbarBaseBinding
import com.ralrobex.expert.app.tool.BindingViewHolder
import app.ui.ClickDispatcher
import app.ui.DataBindingAdapter
import com.ralrobex.expert.app.fc.ui.adapter.PhotoClearLayoutManager
import com.ralrobex.expert.ultra.battlefield6.R
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar.EnumPhotoSimilarType
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarCategory
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import java.util.ArrayList

class PhotoCategoryAdapter(
    context: Context?,
    val title: String,
    list: List<*>?
) : DataBindingAdapter<Any?>(context!!, list) {
    private val spacingDecoration = SpacingDecoration(context!!)

    override fun getLayoutId(i: Int): Int {
        return R.layout.dp
    }

    override fun bindItem(viewBinding: ViewDataBinding, item: Any?, ctx: BindingViewHolder<*>, index: Int) {
        val binding = viewBinding as CustomToolbarBaseBinding
        val category = item as PhotoSimilarCategory?
        category?.let {
            val type = if (category.similarType == EnumPhotoSimilarType.BEAUTIFY_PHOTO) {
                R.string.o3
            } else if (category.similarType == EnumPhotoSimilarType.CONTINUOUS_SHOOTING) {
                R.string.o5
            } else if (category.similarType == EnumPhotoSimilarType.MORE_SHOOTING) {
                R.string.o7
            } else if (category.similarType == EnumPhotoSimilarType.BLUR) {
                R.string.o4
            } else if (category.similarType == EnumPhotoSimilarType.DARK_BRIGHT) {
                R.string.o6
            } else if (category.similarType == EnumPhotoSimilarType.SIMPLE) {
                R.string.o9
            } else if (category.similarType == EnumPhotoSimilarType.SNAPSHOT) {
                R.string.o_
            } else {
                R.string.o8
            }
            binding.footerText.setText(type)
            binding.headerText.text = FormatUtils.formatTrashSize(it.totalSize)
            val thumbs = it.singleList
            binding.recyclerList.run {
                layoutManager = PhotoClearLayoutManager()
                if (itemDecorationCount == 0) {
                    addItemDecoration(spacingDecoration)
                }
                adapter = PhotoThumbAdapter(thumbs, it.count, this@PhotoCategoryAdapter.context)
            }
            binding.customToolbar.setOnClickListener(ClickDispatcher(3, this, category))
        }
    }
}
