package com.ralrobex.expert.app.fc.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.motion.widget.f0_2
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.tool.EventLogger
import com.ralrobex.expert.lib.utils.ThreadUtil
import com.ralrobex.expert.ultra.battlefield6.R
import app.ui.BaseBindingActivity
import app.stats2.Stats
import app.databinding.ListPageBinding
import app.adapter.SingleImageAdapter
import app.listener.SelectionListener

class ResultListActivity : BaseBindingActivity<ListPageBinding>() {
    companion object Launcher {
        // Opens this screen for a result with request code 1002
        fun start(activity: AppCompatActivity, path: String?, sourcePath: String) {
            val intent = Intent(activity, ResultListActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), EventLogger.normalizeValue(path))
            activity.startActivityForResult(intent, 1002)
        }
    }

    val items = ArrayList<Any?>()
    var adapter: SingleImageAdapter? = null
    var sourcePath: String = ""

    fun reloadItems() {
        items.clear()
        adapter!!.items.clear()
        adapter!!.notifyDataSetChanged()
        val loaded = ArrayList<Any?>()
        ThreadUtil.execute(f0_2(22, loaded, this))
    }

    // Logs the boot time as wall clock minus uptime and returns it
    fun logClockOffset(): Long {
        val cur = System.currentTimeMillis()
        val time = SystemClock.elapsedRealtime()
        val diff = cur - time
        Log.d(diff.toString(), "$cur $time $diff")
        return diff
    }

    override fun getTitleResId(): Int {
        return R.string.qd
    }

    override fun initViews(savedInstanceState: Bundle?) {
        logClockOffset()

        sourcePath = intent.getStringExtra(StringDecoder.decode("", "")) ?: ""
        Stats.getInstance().reportWithValues(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), pageName, sourcePath
        )

        adapter = SingleImageAdapter(ArrayList(), applicationContext,
            object : SelectionListener {
                override fun onSelectionChanged(text: String?, shouldClose: Boolean) {
                    if (adapter!!.getItemCount() > 0) {
                        binding!!.adBanner.visibility = View.VISIBLE
                        binding!!.contentContainer.visibility = View.GONE
                    } else {
                        binding!!.adBanner.visibility = View.GONE
                        binding!!.contentContainer.visibility = View.VISIBLE
                    }
                    Stats.getInstance().reportWithExtra(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""), text
                    )
                    setResult(Activity.RESULT_OK)
                }
            })

        val layoutManager = LinearLayoutManager(this)
        binding!!.recyclerContent.setLayoutManager(layoutManager)
        binding!!.recyclerContent.setAdapter(adapter)
        binding!!.textEmpty.setOnClickListener(com.applovin.mediation.nativeAds.a_2(this, 7))

        reloadItems()
    }

    override fun getLayoutId(): Int {
        return R.layout.b4
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        logClockOffset()
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1002) {
            reloadItems()
        }
    }
}
