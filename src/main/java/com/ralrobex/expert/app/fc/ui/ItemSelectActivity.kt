package com.ralrobex.expert.app.fc.ui

import com.ralrobex.expert.app.cleanresult.ui.ListRefreshTask

import app.adapter.CheckableIconAdapter
import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.BaseBindingActivity
import com.applovin.mediation.nativeAds.a_2
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.lib.utils.AppInfo
import com.ralrobex.expert.lib.utils.DensityUtils
import com.ralrobex.expert.lib.utils.ThreadUtil
import com.ralrobex.expert.ultra.battlefield6.R
import app.databinding.RecyclerBinding2
import app.listener.SelectionListener
import app.ralvorio.ListFactory

class ItemSelectActivity : BaseBindingActivity<RecyclerBinding2>() {
    @JvmField
    var adapter: CheckableIconAdapter? = null
    @JvmField
    var selectedPaths: ArrayList<String>? = null
    override fun initViews(savedInstanceState: Bundle?) {
        val currentMillis = System.currentTimeMillis()
        val elapsed = SystemClock.elapsedRealtime()
        val offset = currentMillis - elapsed
        Log.d(
            offset.toString(),
            StringBuilder().append(currentMillis).append(' ').append(elapsed).append(' ').append(offset)
                .toString()
        )
        intent.getStringExtra(StringDecoder.decode("", ""))
        selectedPaths = ArrayList(ListFactory.list())
        adapter = CheckableIconAdapter(ArrayList(), applicationContext, object : SelectionListener {
            override fun onSelectionChanged(path: String?, selected: Boolean) {
                if (selected) {
                    if (!selectedPaths!!.contains(path)) {
                        selectedPaths!!.add(path!!)
                    }
                } else {
                    selectedPaths!!.remove(path)
                }
                binding!!.label.isEnabled = selectedPaths!!.size > 0
            }
        })
        val layoutManager = GridLayoutManager(this, 3)
        binding!!.recyclerView.layoutManager = layoutManager
        binding!!.recyclerView.itemAnimator = null
        binding!!.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = DensityUtils.dpToPx(this@ItemSelectActivity, 10.0f)
                outRect.top = DensityUtils.dpToPx(this@ItemSelectActivity, 0.0f)
                outRect.right = DensityUtils.dpToPx(this@ItemSelectActivity, 10.0f)
                outRect.bottom = DensityUtils.dpToPx(this@ItemSelectActivity, 10.0f)
            }
        })
        binding!!.recyclerView.adapter = adapter
        binding!!.label.setOnClickListener(a_2(this, 6))
        binding!!.label.isEnabled = selectedPaths!!.size > 0
        val listAdapter = adapter!!
        listAdapter.items.clear()
        listAdapter.notifyDataSetChanged()
        val readList = ArrayList<AppInfo>()
        ThreadUtil.execute(ListRefreshTask(readList, this))
    }

    override fun getLayoutId(): Int {
        return R.layout.b1
    }

    override fun getTitleResId(): Int {
        return R.string.qd
    }

    companion object {

    }
}
