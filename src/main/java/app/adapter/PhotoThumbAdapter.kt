package app.adapter

import androidx.databinding.ViewDataBinding
import android.content.Context
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.databinding.CardTextBinding
import com.ralrobex.expert.app.tool.BindingViewHolder
import app.ui.DataBindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ralrobex.expert.ultra.battlefield6.R
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.min

class PhotoThumbAdapter(
    list: CopyOnWriteArrayList<PhotoSimilarItemInfo>?,
    private val extraCount: Int,
    context: Context?
) : DataBindingAdapter<Any?>(context!!, list) {

    override fun getItemCount() = min(items.size, 4)

    override fun getLayoutId(i: Int): Int {
        return R.layout.hd
    }

    override fun bindItem(viewBinding: ViewDataBinding, item: Any?, ctx: BindingViewHolder<*>, index: Int) {
        val binding = viewBinding as CardTextBinding
        val thumb = item as PhotoSimilarItemInfo?
        thumb?.let {
            val iconText = binding.label
            if (index == 3 && extraCount > 4) {
                if (!iconText.isVisible) {
                    iconText.isVisible = true
                }
                iconText.text = "+${extraCount - 4}"
            } else if (!iconText.isGone) {
                iconText.isGone = true
            }
            Glide.with(context)
                .load(it.imagePath)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .centerCrop()
                .into(binding.icon)
        }

    }
}
