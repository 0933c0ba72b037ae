package com.ralrobex.expert.app.fc.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.appcompat.widget.g2_2
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.tool.EventLogger
import com.ralrobex.expert.lib.utils.ThreadUtil
import com.ralrobex.expert.ultra.battlefield6.R
import i9.StringDecrypted
import app.ui.BaseBindingActivity
import app.stats2.Stats
import app.databinding.ListBaseBinding
import attribution.AttributionUtils
import app.adapter.CheckableAdapter
import com.ralrobex.expert.app.cleanresult.ui.WhiteListClickListener

class AccessListActivity : BaseBindingActivity<ListBaseBinding>() {
    var adapter: CheckableAdapter? = null
    var sourcePath: String = ""

    override fun getLayoutId(): Int {
        return R.layout.ak
    }

    override fun getTitleResId(): Int {
        return R.string.pb
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Logs the boot time as wall clock minus uptime
        val cur = System.currentTimeMillis()
        val time = SystemClock.elapsedRealtime()
        val diff = cur - time
        Log.d(diff.toString(), "$cur $time $diff")

        sourcePath = intent.getStringExtra(StringDecoder.decode("", "")) ?: ""
        Stats.getInstance().reportWithValues(
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), pageName, sourcePath
        )

        adapter = CheckableAdapter(applicationContext, ArrayList())

        val layoutManager = LinearLayoutManager(applicationContext)

        binding!!.recyclerView.setLayoutManager(layoutManager)
        binding!!.recyclerView.setAdapter(adapter)
        val canRequestPermission = AttributionUtils.isRestricted()
        binding!!.emptyStateView.updateSelection(canRequestPermission, false)
        binding!!.emptyStateView.setSwitcherClickListener(WhiteListClickListener(this, 0))

        adapter!!.clickListener = WhiteListClickListener(this, 1)

        ThreadUtil.execute(g2_2(this, 23))

        val visibility = if (AttributionUtils.isRestricted()) View.GONE else View.VISIBLE
        binding!!.dividerView.setVisibility(visibility)
    }

    companion object Launcher {
        @StringDecrypted
        fun start(context: Context, path: String?, sourcePath: String) {
            val intent = Intent(context, AccessListActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecoder.decode("", ""), EventLogger.normalizeValue(path))
            intent.putExtra(StringDecoder.decode("", ""), sourcePath)
            context.startActivity(intent)
        }
    }
}
