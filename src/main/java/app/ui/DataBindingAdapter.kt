/*
 * Keeps a mutable list of items for a RecyclerView whose rows are inflated through data binding.
 * onCreateViewHolder inflates the layout the subclass picks for each view type. onBindViewHolder
 * sets the row click, lets the subclass fill the binding, then flushes pending bindings so the row
 * shows its data at once. addItems and replaceItems change the list and redraw every row.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralrobex.expert.app.tool.BindingViewHolder
import com.ralrobex.expert.lib.utils.AppContext

/**
 * A list adapter whose rows are data-binding layouts: subclasses name the layout per view type and
 * fill the binding of each row. A click on a row goes to [itemClickListener].
 */
abstract class DataBindingAdapter<T>(context: Context?, list: List<*>?) :
    RecyclerView.Adapter<BindingViewHolder<*>>() {

    /**
     * A null context falls back to the application context.
     */
    val context: Context = context ?: AppContext.context

    @Suppress("UNCHECKED_CAST")
    val items: MutableList<T> = ArrayList<T>().apply { if (list != null) addAll(list as List<T>) }

    var itemClickListener: OnItemClickListener<T>? = null

    abstract fun getLayoutId(viewType: Int): Int

    abstract fun bindItem(binding: ViewDataBinding, item: T, holder: BindingViewHolder<*>, position: Int)

    fun addItems(list: List<*>?) {
        if (list == null) return
        @Suppress("UNCHECKED_CAST")
        items.addAll(list as List<T>)
        notifyDataSetChanged()
    }

    fun replaceItems(list: List<*>?) {
        items.clear()
        addItems(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), getLayoutId(viewType), parent, false)
        return BindingViewHolder<ViewDataBinding>(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        val item = items[position]
        holder.itemView.setOnClickListener {
            // The position is read at click time rather than at bind time, so a row moved since
            // binding reports where it is now. A row being removed gives NO_POSITION and is
            // ignored.
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) itemClickListener?.onItemClick(holder, pos, items[pos])
        }
        bindItem(holder.binding as ViewDataBinding, item, holder, position)
        (holder.binding as ViewDataBinding).executePendingBindings()
    }

    fun interface OnItemClickListener<T> {
        fun onItemClick(holder: BindingViewHolder<*>, position: Int, data: T)
    }
}
