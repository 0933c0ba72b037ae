package com.ralrobex.expert.app.filecleaner.ui.photo

import android.widget.Toast
import com.ralrobex.expert.lib.utils.ThreadUtil
import com.ralrobex.expert.ultra.battlefield6.R
import com.qihoo.cleandroid.sdk.i.IPhotoCompressBase
import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo

class ImageCompressCallback(activity: PhotoCompressActivity) :
    IPhotoCompressBase.CompressCallback<ImageInfo> {
    private val activity: PhotoCompressActivity

    init {
        this.activity = activity
    }

    override fun onError(e: Exception, code: Int) {
        activity.hasCompressed = false
        ThreadUtil.runOnUiThread(
            PhotoTaskRunnable(
                activity,
                1
            )
        )
        Toast.makeText(activity, activity.getString(R.string.ks), Toast.LENGTH_SHORT).show()
    }

    override fun onComplete(info: IPhotoCompressBase.CompleteResultInfo<ImageInfo>) {
        ThreadUtil.runOnUiThread { activity.updateCompleteInfo(info) }
    }

    override fun onProgress(progress: Int, info: IPhotoCompressBase.ProgressResultInfo) {
        ThreadUtil.runOnUiThread { activity.updateProgressInfo(progress, info) }
    }
}
