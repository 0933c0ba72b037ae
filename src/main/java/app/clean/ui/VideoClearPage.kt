package app.clean.ui

import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import android.view.View
import app.clean.settings.SizeFormatter
import app.databinding.BaseToolbarBinding
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.dialog.CommonDialog
import com.ralrobex.expert.app.fc.ui.VideoCleanActivity
import com.ralrobex.expert.app.main.adapter.VideoCategoryItem
import com.ralrobex.expert.app.main.adapter.VideoItem
import com.ralrobex.expert.app.tool.EventLogger
import com.ralrobex.expert.lib.log.Logger2
import com.ralrobex.expert.lib.utils.AppListManager
import com.ralrobex.expert.lib.utils.ThreadUtil
import com.ralrobex.expert.ultra.battlefield6.R
import com.qihoo.cleandroid.sdk.i.videoclear.ICallbackVideoScan
import com.qihoo.cleandroid.sdk.i.videoclear.IVideoClear
import com.qihoo.cleandroid.sdk.i.videoclear.VideoInfo
import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils
import java.io.File
import java.util.Collections

class VideoClearPage(activity: VideoCleanActivity?) : BasePresenter<VideoCleanActivity>(
    activity
) {
    @JvmField
    var videoClear: IVideoClear? = null

    @JvmField
    var scanFinished = false
    @JvmField
    var totalSize = 0L
    @JvmField
    var selectedSize = 0L

    @JvmField
    var confirmDialog: CommonDialog? = null
    @JvmField
    var progressDialog: CommonDialog? = null
    @JvmField
    var resultDialog: CommonDialog? = null

    @JvmField
    val categories: ArrayList<VideoCategoryItem>?

    init {
        videoClear = ClearSDKUtils.getVideoClearImpl(activity)
        categories = ArrayList()
    }

    fun deleteSelected() {
        EventLogger.reportItemEdit(activity)

        progressDialog!!.dismissAllowingStateLoss()
        (activity!!.binding!! as BaseToolbarBinding).itemBinding.containerLayout.visibility = View.VISIBLE
        onPause2()
        val toBeDeleted = ArrayList<VideoInfo>()
        val itemsToDelete = ArrayList<VideoItem>()
        selectedSize = 0
        for (category in categories!!) {
            for (item in category.items) {
                if (item.info.isSelected) {
                    toBeDeleted.add(item.info)
                    itemsToDelete.add(item)
                    selectedSize += item.info.size
                }
            }
        }
        if (toBeDeleted.size > 0 && videoClear != null) {
            videoClear!!.clear(toBeDeleted, VideoDeleteCallback(this, itemsToDelete))
        }
    }

    override fun onStart3() {
        if (confirmDialog != null && confirmDialog!!.isVisible) {
            confirmDialog!!.dismissAllowingStateLoss()
        }
        if (progressDialog != null && progressDialog!!.isVisible) {
            progressDialog!!.dismissAllowingStateLoss()
        }
        if (resultDialog != null && resultDialog!!.isVisible) {
            resultDialog!!.dismissAllowingStateLoss()
        }
    }

    override fun onResume2() {
        super.onResume2()

        videoClear!!.scan(object : ICallbackVideoScan {
            override fun onStart() {
                Logger2.debug(TAG, StringDecoder.decode("", ""))
            }

            override fun onProgress(i: Int, i1: Int, s: String) {
                Logger2.debug(TAG, s)
            }

            override fun onFinished(i: Int) {
                if (scanFinished) {
                    return
                }

                scanFinished = true
                Logger2.debug(TAG, StringDecoder.decode("", "") + i)

                if (i != 1 || videoClear == null) {
                    return
                }

                val videoCategories = videoClear!!.appVideoList
                categories!!.clear()
                totalSize = 0
                for (videoCategory in videoCategories) {
                    val videoCategoryItem = VideoCategoryItem(videoCategory)

                    for (item in videoCategoryItem.items) {
                        val videoPath = item.info.path
                        if (!TextUtils.isEmpty(videoPath)) {
                            File(videoPath).lastModified()
                        }
                        if (item.info.duration == 0L) {
                            val videoFilePath = item.info.playPath
                            var videoDuration: Long = 0
                            try {
                                val mmr = MediaMetadataRetriever()
                                var time: String?
                                try {
                                    mmr.setDataSource(videoFilePath)
                                    time = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
                                    try {
                                        mmr.release()
                                    } catch (ignored: Throwable) {
                                    }
                                } catch (notUse: Throwable) {
                                    try {
                                        mmr.release()
                                    } catch (ignored: Throwable) {
                                    }

                                    time = ""
                                }
                                if (!TextUtils.isEmpty(time)) {
                                    videoDuration = time!!.toLong()
                                }
                            } catch (e: Exception) {
                                videoDuration = 0
                            }

                            item.info.duration = videoDuration
                        }

                        // look up the icon of the app the category belongs to
                        val appListManager = AppListManager.getInstance()
                        if (appListManager.apps == null) {
                            appListManager.loadApps()
                        }
                        var icon: Drawable? = null
                        for (app in appListManager.apps) {
                            if (TextUtils.equals(videoCategoryItem.name, app.label)) {
                                icon = app.icon
                                break
                            }
                        }
                        videoCategoryItem.icon = icon
                        if (icon == null) {
                            videoCategoryItem.icon = null
                        }
                    }

                    totalSize += videoCategory.totalSize
                    categories!!.add(videoCategoryItem)
                }
                Collections.sort(
                    categories, FileHelper(
                        ReducerFunction(0),
                        3
                    )
                )
                if (categories != null) {
                    Logger2.debug(TAG, StringDecoder.decode("", "") + categories!!.size)
                } else {
                    Logger2.debug(TAG, StringDecoder.decode("", ""))
                }
                ThreadUtil.runOnUiThread(object : Runnable {
                    override fun run() {
                        activity!!.onScanStarted(categories!!.size.toString() + "", false)
                    }
                })
            }
        })
    }

    fun refreshDeleteButton() {
        if (!isBound()) {
            return
        }
        val selectedSize = getSelectedSize()
        if (selectedSize == 0L) {
            (activity!!.binding!! as BaseToolbarBinding).headerBinding.label.setText(R.string.k4)
        } else {
            val s = SizeFormatter.format(selectedSize)
            (activity!!.binding!! as BaseToolbarBinding).headerBinding.label.text = activity!!.getString(R.string.k4) + "(" + s + ")"
        }

        (activity!!.binding!! as BaseToolbarBinding).headerBinding.label.isEnabled = (selectedSize != 0L)
    }

    fun getSelectedSize(): Long {
        var t: Long = 0
        for (category in categories!!) {
            for (item in category.items) {
                if (item.info.isSelected) {
                    t += item.info.size
                }
            }
        }
        return t
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode("", "")
    }
}
