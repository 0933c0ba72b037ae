package app.clean.ui

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.view.View
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.fc.service.CL59156cf9721c9d8e73394f42a6c1121cEANEXPERTULTRA
import app.databinding.RecyclerListBinding2
import app.notification.NotificationCache
import app.notification.NotificationInfo
import app.stats2.Stats
import com.ralrobex.expert.app.tool.BindingViewHolder
import app.ui.DataBindingAdapter

/**
 * 通知历史列表条目点击回调。
 *
 * [AppListPresenter] 的 adapter 的 OnItemClickListener —— 点击删除单条通知历史：
 * - 从 [NotificationCache] 移除 + 从 adapter 移除 + notifyItemRemoved。
 * - 发送原 PendingIntent；被取消时反射取出其中的 Intent 或用包管理器构造启动 Intent，尝试打开来源 App。
 * - 通知服务刷新状态 + 若数据清空切回空状态 UI。
 */
internal class DeleteItemCallback(
    private val host: AppListPresenter
) : DataBindingAdapter.OnItemClickListener<Any?> {

    override fun onItemClick(
        viewHolder: BindingViewHolder<*>,
        position: Int,
        data: Any?
    ) {
        val item = data as NotificationInfo? ?: return
        val activity = host.activity!!
        Stats.getInstance().reportWithValues(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            activity.pageName, activity.source
        )

        // 从缓存与 adapter 本地移除
        val cache = NotificationCache.getInstance()!!
        cache.items.removeAt(position)
        val adapter = host.adapter!!
        adapter.notifyItemRemoved(position)
        adapter.items.removeAt(position)

        val pendingIntent = item.contentIntent
        val packageName = item.packageName

        // 尝试打开来源 App：先发送 PendingIntent，被取消时反射取出其中的 Intent，再失败则用包管理器兜底
        try {
            pendingIntent?.send()
            activity.savedFlag = true
        } catch (e: PendingIntent.CanceledException) {
            e.printStackTrace()
            val methodName = StringDecoder.decode("", "")
            val absClass = pendingIntent!!.javaClass
            var launchIntent: Intent? = null
            var reflectResult: Any?
            try {
                val method = absClass.getDeclaredMethod(methodName)
                method.isAccessible = true
                reflectResult = method.invoke(pendingIntent)
            } catch (e1: NoSuchMethodException) {
                e1.printStackTrace()
                reflectResult = null
            } catch (e2: Exception) {
                e2.printStackTrace()
                reflectResult = null
            }
            val intentInPending: Intent? = if (reflectResult is Intent) reflectResult else null

            if (intentInPending == null || !host.startActivitySafely(intentInPending)) {
                val packageManager = activity.applicationContext.packageManager
                var packageInfo: PackageInfo? = null
                try {
                    packageInfo = packageManager.getPackageInfo(packageName, 0)
                } catch (e3: PackageManager.NameNotFoundException) {
                    e3.printStackTrace()
                } catch (e4: Exception) {
                    e4.printStackTrace()
                }
                if (packageInfo != null) {
                    val processName = packageInfo.packageName
                    var resolveInfos: List<ResolveInfo>? = null
                    val queryIntent = Intent(Intent.ACTION_MAIN, null).apply {
                        addCategory(Intent.CATEGORY_LAUNCHER)
                        setPackage(processName)
                    }
                    try {
                        resolveInfos = packageManager.queryIntentActivities(queryIntent, 0)
                    } catch (e5: Exception) {
                        e5.printStackTrace()
                    }
                    if (!resolveInfos.isNullOrEmpty()) {
                        val resolveInfo = resolveInfos[0]
                        if (resolveInfo != null) {
                            val activityInfo = resolveInfo.activityInfo
                            val pkg = activityInfo.packageName
                            val cls = activityInfo.name
                            launchIntent = Intent(Intent.ACTION_MAIN).apply {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                addCategory(Intent.CATEGORY_LAUNCHER)
                                component = ComponentName(pkg, cls)
                            }
                        }
                    }
                }
                if (launchIntent != null) {
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    host.startActivitySafely(launchIntent)
                }
            }
        }

        // 通知服务刷新并处理空列表 UI
        CL59156cf9721c9d8e73394f42a6c1121cEANEXPERTULTRA.sendStatusBroadcast()
        if (host.adapter!!.itemCount <= 0) {
            val binding = activity.binding as RecyclerListBinding2
            binding.titleText.visibility = View.GONE
            binding.listContainer.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }
    }
}
