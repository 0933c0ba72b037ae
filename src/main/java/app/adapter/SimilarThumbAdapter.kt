/*
 * Binds PhotoSimilarItemInfo entries from a copy-on-write list into image-only rows. Each image
 * path is loaded with Glide, caching the source data on disk and showing a placeholder until the
 * image arrives.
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
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo
import java.util.concurrent.CopyOnWriteArrayList

class SimilarThumbAdapter(
    context: Context?,
    list: CopyOnWriteArrayList<*>?
) : DataBindingAdapter<Any?>(context!!, list) {

    override fun bindItem(binding: ViewDataBinding, item: Any?, holder: BindingViewHolder<*>, position: Int) {
        val w4 = binding as ImageOnlyBinding
        val info = item as PhotoSimilarItemInfo?
        if (info != null) {
            val request = Glide.with(context).load(info.imagePath).diskCacheStrategy(DiskCacheStrategy.DATA) as RequestBuilder<*>
            val l = request.placeholder(ResourcesCompat.getDrawable(context.resources, R.mipmap.bm, null)) as RequestBuilder<*>
            l.into(w4.image)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        // Every view type uses the same d3 image-only layout, the one CompressImageAdapter uses.
        return R.layout.d3
    }
}
