package app.clean.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.ralrobex.expert.app.fc.service.CL59156cf9721c9d8e73394f42a6c1121cEANEXPERTULTRA
import app.notification.NotificationCache

/**
 * 清理动画监听：动画结束后清空 adapter、缓存，通知服务刷新并回调清理完成。
 */
internal class ClearAnimationListener(
    private val host: AppListPresenter
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        val count = host.adapter!!.itemCount
        val adapter = host.adapter!!
        adapter.items.clear()
        adapter.notifyDataSetChanged()
        val cache = NotificationCache.getInstance()!!
        synchronized(cache) { cache.items.clear() }
        CL59156cf9721c9d8e73394f42a6c1121cEANEXPERTULTRA.sendStatusBroadcast()
        host.activity!!.completeAfter(count.toLong())
    }
}
