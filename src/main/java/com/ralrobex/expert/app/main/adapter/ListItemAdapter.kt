/*
 * Provides the base adapter for TreeHelper node lists. Each row's type comes from the low bits of
 * the node flags. Type 0 inflates getLayoutRes with an IconViewHolder, while other types inflate
 * getSelectedLayoutRes with the subclass's holder. Holders are stored on the view under R.id.vc
 * and reused when a convert view comes back, and subclasses fill in the rows through bindView.
 */
package com.ralrobex.expert.app.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ralrobex.expert.app.cusview.TreeHelper
import com.ralrobex.expert.ultra.battlefield6.R

abstract class ListItemAdapter(var context: Context) : TreeHelper.NodeAdapter() {

    /**
     * JvmField exposes this as a plain public field with no getter or setter.
     */
    @JvmField
    var listener: OnItemActionListener? = null

    override fun getItemType(node: TreeHelper.TreeNode): Int {
        // Keeps the low three bits, so flags 0b1001 gives type 0 and flags 0b0010 gives type 1.
        val state = node.flags and 0x7
        return state - 1
    }

    override fun getItemTypeCount(): Int {
        return 2
    }

    override fun getItemView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
        node: TreeHelper.TreeNode
    ): View {
        val type = getItemType(node)
        val view: View
        val holder: ItemViewHolder

        // New views are inflated only when none is recycled; a recycled view reuses the holder
        // stored in its tag.
        if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            if (type != 0) {
                view = inflater.inflate(getSelectedLayoutRes(), parent, false)
                holder = createViewHolder(view)
            } else {
                view = inflater.inflate(getLayoutRes(), parent, false)
                holder = IconViewHolder(view)
            }

            view.setTag(R.id.vc, holder)
            holder.item = node
            // item and position are set only on creation, so on a recycled view they still hold
            // the values from when it was created, and position stores the type, not the list
            // position; bindView receives the current node and type directly.
            holder.position = type
        } else {
            view = convertView
            // The cast assumes the convert view came from this adapter and carries a holder under
            // R.id.vc.
            holder = view.getTag(R.id.vc) as ItemViewHolder
        }

        bindView(holder, node, type)
        return view
    }

    abstract fun getLayoutRes(): Int
    abstract fun getSelectedLayoutRes(): Int
    abstract fun createViewHolder(itemView: View): ItemViewHolder
    abstract fun bindView(holder: ItemViewHolder, node: TreeHelper.TreeNode, type: Int)

    /*** Base ViewHolder  */
    open class ItemViewHolder(val itemView: View) {
        @JvmField
        var item: TreeHelper.TreeNode? = null
        @JvmField
        var position: Int = -1
        @JvmField
        val titleView: TextView = itemView.findViewById(R.id.zi)
        @JvmField
        val iconView: ImageView = itemView.findViewById(R.id.lv)
        @JvmField
        val subtitleView: TextView = itemView.findViewById(R.id.y7)
        @JvmField
        val checkBox: ImageView = itemView.findViewById(R.id.checkbox)
    }

    /*** Icon-based ViewHolder  */
    class IconViewHolder(itemView: View) : ItemViewHolder(itemView) {
        val stateIcon: ImageView = itemView.findViewById(R.id.ln)

        fun setChecked(checked: Boolean) {
            // Shows mipmap ah when checked and ag otherwise.
            stateIcon.setImageResource(if (checked) R.mipmap.ah else R.mipmap.ag)
        }
    }

    companion object {
    }
}
