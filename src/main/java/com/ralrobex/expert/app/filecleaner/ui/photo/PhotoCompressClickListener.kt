package com.ralrobex.expert.app.filecleaner.ui.photo

import com.ralrobex.expert.app.fc.ui.photo.PhotoCompressPreviewActivity
import android.view.View
import android.widget.Toast
import androidx.media3.common.util.g_2
import app.stats2.Stats
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.main.MainActivity
import com.ralrobex.expert.app.tool.EventLogger
import prefs.PreferenceStore
import com.ralrobex.expert.ultra.battlefield6.R

class PhotoCompressClickListener(val activity: PhotoCompressActivity, val mAction: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val uri: String
        when (mAction) {
            0 -> {
                g_2.A("8+UiWFrl6RTP6DpcXO/0OPPmJktD\n", "kIpPKCiAmmc=\n", Stats.getInstance(), StringDecoder.decode("", ""))
                if (activity.compressor!!.selectedList.mSelectedCount > 0) {
                    activity.confirmDialog = null
                    activity.hasCompressed = true
                    activity.binding!!.contentContainer.visibility = View.VISIBLE
                    activity.binding!!.lottieView.playAnimation()
                    activity.startTime = activity.compressor!!.selectedList.mFreedSpaceSizes
                    // the delete-original setting of the settings page
                    activity.compressor!!.option.mDeleteOriginal = PreferenceStore.getBoolean(
                        "key_photo_compress_delete_origin", "__global_config__", true)
                    activity.compressor!!.compress(ImageCompressCallback(activity),
                            activity.compressor!!.selectedList.mImageList,
                            activity.compressor!!.option.mDeleteOriginal)
                }
            }
            1 -> if (activity.compressor!!.selectedList.mImageList != null && activity.compressor!!.selectedList.mImageList.size > 0) {
                g_2.A("5zwenZ0pqPXXPg+HhSymz+sgA5eb\n", "iExq9PBA0pA=\n", Stats.getInstance(), StringDecoder.decode("", ""))
                val imageInfo = activity.compressor!!.selectedList.mImageList[0]
                PhotoCompressPreviewActivity.Launcher.start(activity, imageInfo)
            } else {
                Toast.makeText(activity, activity.getString(R.string.kq), Toast.LENGTH_SHORT).show()
            }
            2 -> {
                EventLogger.reportItemOpen(activity)
                activity.confirmDialog!!.dismissAllowingStateLoss()
            }
            else -> {
                if (activity.hasCompressed) {
                    activity.compressor!!.cancelCompress()
                }
                uri = activity.pageTitle
                activity.startActivity(MainActivity.createIntent(activity, uri))
                EventLogger.reportItemShare(activity)
                activity.confirmDialog!!.dismissAllowingStateLoss()
                activity.startActivity(MainActivity.createIntent(activity, StringDecoder.decode("", "")))
                activity.finish()
            }
        }
    }
}
