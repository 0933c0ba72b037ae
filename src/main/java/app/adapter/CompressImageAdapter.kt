/*
 * Binds PhotoItem entries into image-only rows, loading each item's file path with Glide into the
 * row's image view with a placeholder drawable until the load finishes; every view type uses the
 * same layout.
 */
package app.adapter

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.databinding.ImageOnlyBinding
import com.ralrobex.expert.app.tool.BindingViewHolder
import app.ui.DataBindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ralrobex.expert.ultra.battlefield6.R
import entity.PhotoItem

class CompressImageAdapter(
    context: Context?,
    list: List<*>?
) : DataBindingAdapter<Any?>(context!!, list) {

    override fun bindItem(binding: ViewDataBinding, item: Any?, holder: BindingViewHolder<*>, position: Int) {
        val w4 = binding as ImageOnlyBinding
        val item = item as PhotoItem?
        if (item != null) {
            // DATA caches the unmodified source data on disk, not the transformed results.
            val request = Glide.with(context).load(item.path).diskCacheStrategy(DiskCacheStrategy.DATA) as RequestBuilder<*>
            val l = request.placeholder(ResourcesCompat.getDrawable(context.resources, R.mipmap.bm, null)) as RequestBuilder<*>
            l.into(w4.image)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.d3
    }
}
