/*
 * Runs one of five small tasks picked by an integer code, casting its two stored arguments to
 * whatever that task needs. Code 20 selects a virus item, 21 appends items to a result adapter, 22
 * matches installed apps against a package-name list and then posts a UI follow-up, 23 ends a
 * photo-compression scan, and 24 fills a preview card with the space saved and the compressed
 * image.
 */
package androidx.constraintlayout.motion.widget

import android.view.View
import androidx.appcompat.widget.g2_2
import com.ralrobex.expert.app.fc.model.data.virus.AbstractVirusItem
import com.ralrobex.expert.app.fc.ui.ResultListActivity
import com.ralrobex.expert.app.fc.ui.VirusListActivity
import com.ralrobex.expert.app.filecleaner.ui.photo.PhotoCompressActivity
import com.ralrobex.expert.app.fc.ui.photo.PhotoCompressPreviewActivity
import com.ralrobex.expert.lib.utils.AppInfo
import com.ralrobex.expert.lib.utils.AppListManager
import com.ralrobex.expert.lib.utils.ThreadUtil
import com.ralrobex.expert.ultra.battlefield6.R
import com.qihoo.cleandroid.sdk.i.IPhotoCompressBase
import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import app.databinding.ActivityPageBinding
import app.databinding.CardScreenBaseBinding
import app.ralvorio.ListFactory

/** Runs one of several small tasks, chosen by [a], on [b_4] with [c]. */
class f0_2(@JvmField val a: Int, @JvmField val b_4: Any?, @JvmField val c: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // a selects the task; b_4 and c are cast to the types that task expects, so a mismatched
        // pair fails with ClassCastException when the task runs, not when it is built.
        when (a) {
            20 -> (b_4 as VirusListActivity).selectItem(c as AbstractVirusItem)
            21 -> {
                val screen = b_4 as ResultListActivity
                val items = c as List<*>?
                screen.adapter!!.addItems(items!!)
            }
            22 -> {
                val matchedApps = b_4 as MutableList<AppInfo>
                val screen = c as ResultListActivity
                val installedApps: List<AppInfo> = AppListManager.getInstance().getApps()
                val packageNames = ListFactory.list()
                val size = packageNames.size
                // The nested scan makes one comparison per package name and installed app pair,
                // and appends each match, so a package name listed twice adds its app twice.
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
                // All of matchedApps is added, including any entries it held before this run.
                screen.items.addAll(matchedApps)
                // The follow-up is posted only after screen.items is filled, so it sees every
                // match.
                ThreadUtil.runOnUiThread(g2_2(screen, 24))
            }
            23 -> {
                val activity = b_4 as PhotoCompressActivity
                val result = c as IPhotoCompressBase.CompleteResultInfo<*>?
                activity.isScanning = false
                (activity.binding!! as ActivityPageBinding).scanStatusView.visibility = 4
                if (result != null && !activity.isDestroyed && !activity.isFinishing) {
                    activity.getString(R.string.oo, FormatUtils.formatTrashSize(result.mFreedSpaceSizes))
                    PhotoCompressActivity.openResult(activity, result.mFreedSpaceSizes)
                }
            }
            24 -> {
                val activity = b_4 as PhotoCompressPreviewActivity
                val result = c as IPhotoCompressBase.CompleteResultInfo<*>?
                if (!activity.isDestroyed && !activity.isFinishing && result != null) {
                    val images = result.mList
                    // Entry 0 is read as the original image and entry 1 as the compressed one, and
                    // with fewer than two entries the card, loading views included, is left
                    // unchanged.
                    if (images != null && images.size >= 2) {
                        val originalSize = (result.mList[0] as ImageInfo).mSize
                        val compressedSize = (result.mList[1] as ImageInfo).mSize
                        // For example, 2,000,000 bytes before and 1,500,000 after give 25, shown
                        // as "25%", and toInt truncates 33.9 to 33. A zero original size skips the
                        // division, and a saving of zero or less leaves the text as it was.
                        if (originalSize > 0L) {
                            val savedSize = originalSize - compressedSize
                            if (savedSize > 0L) {
                                val binding = activity.binding!! as CardScreenBaseBinding
                                val percent = "${(savedSize.toFloat() / originalSize * 100).toInt()}%"
                                binding.savedRatioText.text = percent
                            }
                        }
                        (activity.binding!! as CardScreenBaseBinding).loadingMask.visibility = View.GONE
                        (activity.binding!! as CardScreenBaseBinding).loadingView.visibility = View.GONE
                        val binding = activity.binding!! as CardScreenBaseBinding
                        val sizeText = activity.getString(R.string.nr, FormatUtils.formatTrashSize(compressedSize))
                        binding.compressedSizeText.text = sizeText
                        // The compressed image is loaded from entry 1's path, center-cropped and
                        // cached on disk.
                        com.bumptech.glide.Glide.with(activity).load((result.mList[1] as ImageInfo).mPath)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).centerCrop()
                            .into((activity.binding!! as CardScreenBaseBinding).previewImage)
                    }
                }
            }
        }
    }
}
