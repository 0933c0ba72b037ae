package androidx.constraintlayout.motion.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.util.Pair
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.ImageView
import androidx.appcompat.widget.g2_2
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.room.a2_2
import androidx.room.q0_2
import androidx.room.`q0_2$a`
import androidx.work.impl.utils.k0_2
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.ralrobex.expert.app.fc.model.data.virus.AbstractVirusItem
import com.ralrobex.expert.app.cleanresult.ui.AppListScreen
import com.ralrobex.expert.app.cleanresult.ui.ResultListScreen
import com.ralrobex.expert.app.cleanresult.ui.VirusListScreen
import com.ralrobex.expert.app.filecleaner.ui.photo.PhotoCompressActivity
import com.ralrobex.expert.app.filecleaner.ui.photo.PhotoPreviewActivity
import com.ralrobex.expert.lib.utils.AppInfo
import com.ralrobex.expert.lib.utils.AppListManager
import com.ralrobex.expert.lib.utils.ThreadUtil
import com.ralrobex.expert.ultra.battlefield6.R
import com.dalberex.sirius.android.core.talk.AudibleItemEntity
import com.facebook.m0_2
import com.facebook.n0_2
import com.google.common.util.concurrent.d2_2
import com.qihoo.cleandroid.sdk.i.IPhotoCompressBase
import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import app.databinding.ActivityPhotoCompressBinding
import app.databinding.ActivityPhotoPreviewBinding
import org.json.JSONException
import org.json.JSONObject
import v4.DestroyViewAdConsent
import app.ralvorio.PackageListProvider

/** Runs one of several small tasks, chosen by [a], on [b_4] with [c]. */
class f0_2(@JvmField val a: Int, @JvmField val b_4: Any?, @JvmField val c: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // a selects the task; b_4 and c are cast to the types that task expects, so a mismatched
        // pair fails with ClassCastException when the task runs, not when it is built. Codes 4 and
        // 5 have no branch and fall to else.
        when (a) {
            1 -> (b_4 as androidx.core.content.res.i_2.f_2).d(c as Typeface)
            2 -> {
                val queue = b_4 as androidx.lifecycle.i_2
                val runnable = c as Runnable
                // offer returns false instead of blocking when the queue is full; the exception
                // surfaces that rather than silently dropping the runnable.
                if (!queue.d.offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                // The queue is drained only after the runnable is in it, so the new runnable is
                // seen by this pass.
                queue.a()
            }
            3 -> {
                val listener = b_4 as androidx.media3.exoplayer.audio.j_2.a_2
                listener.b.f()
            }
            6 -> ProfileInstallerInitializer.b(b_4 as ProfileInstallerInitializer, c as Context)
            7 -> {
                val client = b_4 as q0_2
                val tables = c as Array<String>
                val tracker = client.b
                // The observers get a copy, so none of them can change the caller's array.
                val tableNames = tables.copyOf()
                // Entries are read under the lock on tracker.k, so observers cannot be added or
                // removed mid-loop.
                synchronized(tracker.k) {
                    for (entry in tracker.k) {
                        val observer = entry.key
                        val wrapper = entry.value
                        // Observers of type q0_2$a are skipped and receive no table names.
                        if (observer !is `q0_2$a`) {
                            wrapper.b(tableNames)
                        }
                    }
                }
            }
            8 -> {
                val command = b_4 as Runnable
                val executor = c as a2_2
                // executor.a() runs in finally, so it follows the command even when the command
                // throws; the exception still propagates.
                try {
                    command.run()
                } finally {
                    executor.a()
                }
            }
            9 -> {
                val wrapper = b_4 as androidx.work.impl.r0_2
                val future = c as d2_2
                // Cancellation only flows one way here: a cancelled q cancels the future,
                // otherwise nothing happens.
                if (wrapper.q.isCancelled) {
                    future.cancel(true)
                }
            }
            10 -> {
                val listeners = b_4 as List<*>
                val tracker = c as androidx.work.impl.constraints.trackers.h_2
                for (listener in listeners as List<androidx.work.impl.constraints.a_2>) {
                    listener.a(tracker.e)
                }
            }
            11 -> {
                val runnable = b_4 as k0_2
                val future = c as androidx.work.impl.utils.futures.c_2<Any?>
                // A cancelled source cancels the result future instead of forwarding foreground
                // info.
                if (!runnable.a.isCancelled) {
                    future.j(runnable.d.foregroundInfoAsync)
                } else {
                    future.cancel(true)
                }
            }
            12 -> {
                val worker = b_4 as ConstraintTrackingWorker
                val innerFuture = c as d2_2
                // Reading worker.c and setting worker.d share the lock on worker.b, so a stop
                // cannot slip between the check and the set.
                synchronized(worker.b) {
                    // When worker.c is set, d is completed with a_2.b_2() and innerFuture is not
                    // attached.
                    if (worker.c) {
                        val future: androidx.work.impl.utils.futures.c_2<androidx.work.o_2.a_2> = worker.d
                        future.h(androidx.work.o_2.a_2.b_2())
                    } else {
                        worker.d.j(innerFuture)
                    }
                }
            }
            13 -> AppLovinFullscreenActivity.a(b_4 as AppLovinFullscreenActivity, c as Long)
            14 -> com.applovin.impl.adview.a_2.p(b_4 as com.applovin.impl.adview.a_2, c as AppLovinAd)
            15 -> com.applovin.impl.adview.a_2.n(b_4 as com.applovin.impl.adview.a_2, c as WebView)
            16 -> com.applovin.impl.adview.a_2.e(b_4 as com.applovin.impl.adview.a_2, c as MotionEvent)
            17 -> com.applovin.impl.sdk.nativeAd.b_2.e(
                b_4 as com.applovin.impl.sdk.nativeAd.b_2,
                c as AppLovinNativeAdImpl
            )
            18 -> ImageViewUtils.c(b_4 as ImageView, c as Bitmap)
            19 -> AppLovinAdapterAdViewListener.a(b_4 as AppLovinAdapterAdViewListener, c as AppLovinAd)
            20 -> (b_4 as VirusListScreen).selectItem(c as AbstractVirusItem)
            21 -> {
                val screen = b_4 as ResultListScreen
                // items may be declared nullable, but null or a missing adapter throws here.
                val items = c as List<*>?
                screen.adapter!!.addItems(items!!)
            }
            22 -> {
                val matchedApps = b_4 as MutableList<AppInfo>
                val screen = c as AppListScreen
                val installedApps: List<AppInfo> = AppListManager.getInstance().getAppList()
                val packageNames = PackageListProvider.getPackageNames()
                val size = packageNames.size
                // Each package name is compared against every installed app, so the cost is names
                // times apps; an app appears once per name that matches it, duplicates included.
                for (i in 0 until size) {
                    val packageName = packageNames[i] as String
                    val appCount = installedApps.size
                    for (j in 0 until appCount) {
                        val app = installedApps[j]
                        if (packageName == app.packageName) {
                            matchedApps.add(app)
                        }
                    }
                }
                screen.apps.addAll(matchedApps)
                // The list is filled on this thread and the UI is updated afterwards on the UI
                // thread.
                ThreadUtil.runOnUiThread(g2_2(screen, 24))
            }
            23 -> {
                val activity = b_4 as PhotoCompressActivity
                val result = c as IPhotoCompressBase.CompleteResultInfo?
                activity.isCompressing = false
                (activity.binding!! as ActivityPhotoCompressBinding).progressBar.visibility = 4
                // The progress bar is hidden and isCompressing cleared even with a null result or
                // a closing activity; only the result display is skipped.
                if (result != null && !activity.isDestroyed && !activity.isFinishing) {
                    activity.getString(R.string.oo, FormatUtils.formatTrashSize(activity.savedSize))
                    PhotoCompressActivity.showResult(activity, activity.savedSize)
                }
            }
            24 -> {
                val activity = b_4 as PhotoPreviewActivity
                val result = c as IPhotoCompressBase.CompleteResultInfo?
                if (!activity.isDestroyed && !activity.isFinishing && result != null) {
                    val images = result.mList
                    // mList holds the original image first and the compressed one second; fewer
                    // than two entries leaves the loading views as they are.
                    if (images != null && images.size >= 2) {
                        val originalSize = (result.mList[0] as ImageInfo).mSize
                        val compressedSize = (result.mList[1] as ImageInfo).mSize
                        // A zero original size would divide by zero in the percentage, so it is
                        // skipped.
                        if (originalSize > 0L) {
                            val savedSize = originalSize - compressedSize
                            if (savedSize > 0L) {
                                val binding = activity.binding!! as ActivityPhotoPreviewBinding
                                // Percent truncates toward zero: 1000 original and 250 compressed
                                // saves 750, shown as "75%".
                                val percent = "${(savedSize.toFloat() / originalSize * 100).toInt()}%"
                                binding.percentText.text = percent
                            }
                        }
                        (activity.binding!! as ActivityPhotoPreviewBinding).loadingView.visibility = 8
                        (activity.binding!! as ActivityPhotoPreviewBinding).progressBar.visibility = 8
                        val binding = activity.binding!! as ActivityPhotoPreviewBinding
                        // The size text shows the compressed image's size even when nothing was
                        // saved.
                        val sizeText = activity.getString(R.string.nr, FormatUtils.formatTrashSize(compressedSize))
                        binding.sizeText.text = sizeText
                        val request = com.bumptech.glide.b_2.c(activity)
                            .c(activity).c((result.mList[1] as ImageInfo).mPath)
                            .g(com.bumptech.glide.load.engine.l_2.a).t().c()
                        request.B((activity.binding!! as ActivityPhotoPreviewBinding).previewImage)
                    }
                }
            }
            25 -> (b_4 as DestroyViewAdConsent).apply(c as AudibleItemEntity)
            26 -> (b_4 as com.facebook.g_2).a(c as com.facebook.a_2.b_2)
            27 -> {
                val applicationContext = b_4 as Context
                val applicationId = c as String
                val sdk = com.facebook.e0_2.a
                // The whole report is skipped when o5.c_2.b reports the sdk object.
                if (!o5.c_2.b(sdk)) {
                    try {
                        try {
                            val identifiers = com.facebook.internal.c_2.a_2.a(applicationContext)
                            val preferences = applicationContext.getSharedPreferences(
                                "com.facebook.sdk.attributionTracking",
                                0
                            )
                            // The key is per application id, so each id records its own install
                            // ping.
                            val pingKey = applicationId + "ping"
                            val lastPing = preferences.getLong(pingKey, 0L)
                            val installEvent: JSONObject = try {
                                com.facebook.appevents.internal.d_2.a(
                                    com.facebook.appevents.internal.d_2.a_2.MOBILE_INSTALL_EVENT,
                                    identifiers,
                                    com.facebook.appevents.j_2.a_2.a(applicationContext),
                                    com.facebook.e0_2.h(applicationContext),
                                    applicationContext
                                )
                            } catch (e: JSONException) {
                                // A JSON failure is rethrown as com.facebook.y_2, which the catch
                                // below then ignores.
                                throw com.facebook.y_2("An error occurred while publishing install.", e)
                            }
                            val installReferrer = com.facebook.appevents.k_2.a_2.d()
                            if (installReferrer != null) {
                                installEvent.put("install_referrer", installReferrer)
                            }
                            val publishPath = String.format("%s/activities", applicationId)
                            val request = com.facebook.i0_2.c_2.h(null, publishPath, installEvent, null)
                            // The time is stored only for the first ping and only when the
                            // response carries no error in c, so a failed report is sent again
                            // next time.
                            if (lastPing == 0L && request.c().c == null) {
                                val editor = preferences.edit()
                                editor.putLong(pingKey, System.currentTimeMillis())
                                editor.apply()
                                com.facebook.internal.o0_2.a_2.a(
                                    com.facebook.q0_2.APP_EVENTS,
                                    com.facebook.e0_2.b,
                                    "MOBILE_APP_INSTALL has been logged"
                                )
                            }
                        } catch (e: Exception) {
                            // A failed install report is ignored.
                        }
                    } catch (e: Throwable) {
                        // Any other Throwable escaping the report is passed to o5.c_2.a along with
                        // the sdk object.
                        o5.c_2.a(sdk, e)
                    }
                }
            }
            28 -> {
                val callbacks = b_4 as ArrayList<*>
                val requests = c as m0_2
                // Each callback is paired with its own response and is called before the
                // batch-level callbacks in requests.d.
                for (pair in callbacks as ArrayList<Pair<*, *>>) {
                    val callback = pair.first as com.facebook.i0_2.b_2
                    val response = pair.second
                    callback.a(response as n0_2)
                }
                for (callback in requests.d as ArrayList<m0_2.a_2>) {
                    callback.a(requests)
                }
            }
            else -> {
                // The callback must also be an m0_2.c_2, or this cast throws.
                val callback = b_4 as m0_2.a_2
                (callback as m0_2.c_2).b()
            }
        }
    }
}
