package com.ralrobex.expert.app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralrobex.expert.ultra.battlefield6.R

class StringListAdapter(val context: Context?, val items: ArrayList<String>?) :
    RecyclerView.Adapter<StringListAdapter.StringViewHolder>() {
    var listener: IndexClickListener? = null

    override fun onBindViewHolder(holder: StringViewHolder, position: Int) {
        val index = holder.getBindingAdapterPosition()
        val text = items!!.get(index)

        val textView = holder.textView
        textView.setText(text)
        textView.setOnClickListener { listener?.onClick(holder.getBindingAdapterPosition()) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StringViewHolder {
        return StringViewHolder(
            LayoutInflater.from(
                context!!
            ).inflate(R.layout.co, parent, false)!!
        )
    }

    public override fun getItemCount(): Int {
        if (items == null) return 0
        return items.size
    }

    inner class StringViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById<View>(R.id.id) as TextView
    }

    interface IndexClickListener {
        fun onClick(position: Int)
    }
}
