package app.clean.ui

import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.animation.AnimationUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.HistoryAdapter
import app.databinding.RecyclerListBinding2
import app.notification.NotificationCache
import app.notification.NotificationInfo
import app.receiver.OwnerReceiver
import app.stats2.Stats
import com.applovin.mediation.nativeAds.a_2
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.fc.ui.NotificationCleanActivity
import com.ralrobex.expert.lib.utils.AppContext
import com.ralrobex.expert.lib.utils.DensityUtils
import com.ralrobex.expert.lib.widget.DividerDecoration
import com.ralrobex.expert.ultra.battlefield6.R
import java.lang.ref.WeakReference

class AppListPresenter(activity: NotificationCleanActivity?) :
    BasePresenter<NotificationCleanActivity>(activity) {

    private var receiver: OwnerReceiver? = null

    @JvmField
    var adapter: HistoryAdapter? = null

    init {
        if (isBound()) {
            generateReceiver()

            val filter = IntentFilter(
                StringDecoder.decode(
                    "" +
                    "", ""
                )
            )
            LocalBroadcastManager.getInstance(activity!!.applicationContext)
                .registerReceiver(receiver!!, filter)

            val histories = ArrayList<NotificationInfo>()
            val historyAdapter = HistoryAdapter(activity.applicationContext, histories)
            adapter = historyAdapter
            historyAdapter.itemClickListener = DeleteItemCallback(this)

            val binding = activity.binding as RecyclerListBinding2

            val linearLayoutManager = LinearLayoutManager(activity.applicationContext)
            binding.recyclerView.setLayoutManager(linearLayoutManager)

            val size = DensityUtils.dpToPx(activity.applicationContext, 8.0f)
            val color = activity.getResources().getColor(R.color.d_)
            val decoration = DividerDecoration(activity, size, color)
            binding.recyclerView.addItemDecoration(decoration)

            binding.recyclerView.setAdapter(adapter)

            binding.titleText.setOnClickListener(a_2(this, 11))

            val cache = NotificationCache.getInstance()!!
            adapter!!.addItems(cache.items)
        }
    }

    private fun generateReceiver() {
        receiver = OwnerReceiver(WeakReference(this))
    }

    /**
     * 执行清理：上报统计 -> 隐藏菜单项 -> 切换为清理中 UI 并启动动画，
     * 动画结束（[ClearAnimationListener]）后清空列表与缓存。
     */
    fun showScanning() {
        val host = activity!!
        Stats.getInstance().reportWithValues(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            host.pageName, host.source
        )
        super.onPause2()
        if (isBound()) {
            // 菜单项换图标并隐藏
            host.cleanMenuItem?.let {
                it.setIcon(R.mipmap.b7)
                it.isVisible = false
            }
            host.onScanCancelled()

            val recyclerListBinding = host.binding as RecyclerListBinding2
            val loadingBinding = recyclerListBinding.loadingLayout
            loadingBinding.labelText.visibility = View.VISIBLE
            recyclerListBinding.titleText.isEnabled = false
            val animation = AnimationUtils.loadAnimation(host, R.anim.m)
            loadingBinding.iconImage.startAnimation(animation)
            loadingBinding.animationView.repeatCount = 2
            loadingBinding.animationView.playAnimation()
            loadingBinding.animationView.addAnimatorListener(ClearAnimationListener(this))
        }
    }

    fun startActivitySafely(intent: Intent): Boolean {
        return try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            AppContext.context.startActivity(intent)
            activity!!.savedFlag = true
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun onStart3() {
        receiver?.let {
            LocalBroadcastManager.getInstance(activity!!.applicationContext)
                .unregisterReceiver(it)
        }
    }
}
