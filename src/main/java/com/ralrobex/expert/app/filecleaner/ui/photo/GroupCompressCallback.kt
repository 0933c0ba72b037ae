package com.ralrobex.expert.app.filecleaner.ui.photo

import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.lib.log.Logger2
import com.ralrobex.expert.lib.utils.ThreadUtil
import com.ralrobex.expert.ultra.battlefield6.R
import com.qihoo.cleandroid.sdk.i.IPhotoCompressBase
import com.qihoo.cleandroid.sdk.photocompress.entry.PhotoCompressImageGroupInfo

class GroupCompressCallback(
    private val activity: PhotoCompressActivity,
    private val startTime: Long,
) : IPhotoCompressBase.CompressCallback<PhotoCompressImageGroupInfo> {
    override fun onError(e: Exception, code: Int) {
        activity.isScanning = false
        Logger2.debug(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + code
        )
        PhotoCompressActivity.openResult(activity, 0L)
    }

    override fun onComplete(info: IPhotoCompressBase.CompleteResultInfo<PhotoCompressImageGroupInfo>) {
        Logger2.debug(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + info.mList.size
        )

        // 没数据的情况下
        if (info.mList.size <= 0) {
            val err: String = activity.getString(R.string.nl)
            PhotoCompressActivity.openResult(activity, 0L)
            return
        }

        // Keep the scan screen up for at least five seconds
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed < 5000L) {
            ThreadUtil.runOnUiThreadDelayed(PhotoTaskRunnable(activity, 2), 5000L - elapsed)
        } else {
            activity.runOnUiThread(PhotoTaskRunnable(activity, 3))
        }
    }

    override fun onProgress(progress: Int, info: IPhotoCompressBase.ProgressResultInfo) {
        Logger2.debug(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + progress
        )
    }
}
