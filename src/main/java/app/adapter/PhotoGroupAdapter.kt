package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseRowBinding
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.tool.BaseListAdapter
import com.ralrobex.expert.app.tool.BindingViewHolder
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarGroupInfo
import java.text.SimpleDateFormat
import java.util.Locale

class PhotoGroupAdapter(private val showTail: Boolean) :
    BaseListAdapter<PhotoSimilarGroupInfo, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = BaseRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder<BaseRowBinding>(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingViewHolder<*>
        val item = items[position]
        val b = holder.binding as BaseRowBinding
        if (item.time == 0L) {
            b.title.isGone = true
        } else {
            b.title.isVisible = true
            // time is stored in seconds
            b.title.text =
                SimpleDateFormat(StringDecoder.decode("", ""), Locale.CHINA)
                    .format(item.time * 1000L)
        }
        b.divider.isVisible = showTail
    }
}
