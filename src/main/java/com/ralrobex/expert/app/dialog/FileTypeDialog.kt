package com.ralrobex.expert.app.dialog

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrobex.expert.ultra.battlefield6.R
import app.databinding.GridBinding

class FileTypeDialog : BaseDialog<GridBinding>() {

    companion object {
        const val DEFAULT_ID = 0
    }

    val items: ArrayList<String> = ArrayList()
    var adapter: StringListAdapter? = null
    var itemListener: StringListAdapter.IndexClickListener? = null

    override fun getLayoutId(): Int {
        return R.layout.dn
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        isCancelable = false
        dialog!!.setOnKeyListener(DialogKeyListener(this, 1))

        items.add(getString(R.string.lq))
        items.add(getString(R.string.lp))
        items.add(getString(R.string.lt))
        items.add(getString(R.string.ls))

        val newAdapter = StringListAdapter(context, items)
        this.adapter = newAdapter

        newAdapter.listener = itemListener

        val layoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.layoutManager = layoutManager
        binding!!.recyclerView.adapter = newAdapter
    }
}
