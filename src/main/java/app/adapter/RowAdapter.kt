package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import app.status.ItemInfo
import com.ralrobex.expert.ultra.battlefield6.R

class RowAdapter(list: ArrayList<ItemInfo>, page: Int) : BaseAdapter() {
    val items = ArrayList<ItemInfo>()
    var inflater: LayoutInflater? = null

    init {
        var i = page * 4
        while (i < list.size && i < (page + 1) * 4) {
            items.add(list[i])
            i++
        }
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(i: Int): Any {
        return items[i]
    }

    override fun getItemId(i: Int): Long {
        return 0
    }

    override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View {
        var view: View? = view
        val itemInfo = items[i]
        var holder: ViewHolder
        if (view == null) {
            if (inflater == null) {
                inflater = LayoutInflater.from(viewGroup.context)
            }
            view = inflater!!.inflate(R.layout.cm, null)
            holder = ViewHolder()
            holder.titleView = view.findViewById<View>(R.id.bx) as TextView
            holder.iconView = view.findViewById<View>(R.id.bw) as ImageView
            view.setTag(holder)
        } else {
            holder = view.getTag() as ViewHolder
        }
        holder.titleView!!.text = itemInfo.title
        holder.iconView!!.setImageDrawable(itemInfo.icon)
        holder.iconView!!.setPadding(0, 0, 0, 0)
        return view
    }

    inner class ViewHolder {
        var titleView: TextView? = null
        var iconView: ImageView? = null
    }

}
