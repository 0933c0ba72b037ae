package com.ralrobex.expert.app.dialog

import android.view.View
import android.widget.AdapterView
import app.status.ItemInfo

class PagerItemClickListener(val dialog: ExitDialog2) : AdapterView.OnItemClickListener {
  override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    val item = parent!!.adapter.getItem(position) as ItemInfo
    dialog.listener?.onSelect(item)
  }
}
