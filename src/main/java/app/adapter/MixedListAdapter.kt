package app.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.listener.ItemSelectionListener
import com.ralrobex.expert.app.fc.model.data.virus.AbstractVirusItem
import com.ralrobex.expert.app.fc.model.data.virus.VirusItem
import com.ralrobex.expert.lib.utils.AppContext
import com.ralrobex.expert.ultra.battlefield6.R
import java.util.LinkedList

class MixedListAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val VIEW_TYPE_GROUP_NAME = 1
        private const val VIEW_TYPE_ITEM = 2
    }

    // Returns the position after the group's items, or -1 when the group has no items left
    fun findNextGroupIndex(appName: String): Int {
        var index = items.indexOf(appName) + 1
        if (index < items.size && items[index] !is String) {
            while (index < items.size && items[index] !is String) {
                index++
            }
            return index
        }
        return -1
    }

    fun removeItem(groupName: String, item: AbstractVirusItem) {
        val index = items.indexOf(item)
        if (index == -1) return
        items.remove(item)
        val count: Int
        if (findNextGroupIndex(groupName) == -1) {
            items.remove(groupName)
            notifyItemRangeRemoved(index - 1, 2)
            count = items.size - index - 1
        } else {
            notifyItemRemoved(index)
            count = items.size - index
        }
        notifyItemRangeChanged(index, count)
    }

    var listener: ItemSelectionListener? = null
    val items = LinkedList<Any>()

    inner class ItemViewHolder(view: View?) : RecyclerView.ViewHolder(view!!)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutRes =
            if (viewType == VIEW_TYPE_GROUP_NAME) R.layout.dg else R.layout.df

        val view = LayoutInflater.from(context).inflate(layoutRes, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemViewHolder
        if (getItemViewType(position) == VIEW_TYPE_GROUP_NAME) {
            val appName = items[position] as String
            val textView = holder.itemView as TextView
            textView.text = appName
        } else {
            val item = items[position] as AbstractVirusItem
            val iconImg = holder.itemView.findViewById<ImageView>(R.id.ls)

            val appNameTextView = holder.itemView.findViewById<TextView>(R.id.yn)

            val subtitleTextView = holder.itemView.findViewById<TextView>(R.id.ym)

            item.icon?.let { iconImg.setImageDrawable(it) } ?: iconImg
                .setImageResource(R.mipmap.c3)

            appNameTextView.text = item.appName
            subtitleTextView.text = item.virusType
            if (item is VirusItem) {
                holder.itemView.findViewById<View>(R.id.s2).isVisible =
                    true

                holder.itemView.findViewById<View>(R.id.s3).run {
                    this as TextView
                    setText(R.string.qb)
                }
                val filePathTextView = holder.itemView.findViewById<View>(R.id.s4) as TextView

                filePathTextView.text = item.filePath
                val combinedText = AppContext.get()
                    .getString(R.string.ji, item.threatType, item.fileName)
                val boldStart = combinedText.indexOf(item.threatType)
                if (boldStart >= 0) {
                    val boldEnd = boldStart + item.threatType.length
                    val color = ContextCompat.getColor(AppContext.context, R.color.ce)

                    val spannable = SpannableStringBuilder(combinedText)
                    spannable.setSpan(ForegroundColorSpan(color), boldStart, boldEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    subtitleTextView.text = spannable
                } else {
                    subtitleTextView.text = combinedText
                }
            }
            holder.itemView.findViewById<View>(R.id.s2).setOnClickListener(
                FcItemClickListener(
                    this, item, position, 0
                )
            )
            holder.itemView.findViewById<View>(R.id.s3)
                .setOnClickListener(FcItemClickListener(this, item, position, 1))
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return if (items[position] is String) VIEW_TYPE_GROUP_NAME else VIEW_TYPE_ITEM
    }
}
