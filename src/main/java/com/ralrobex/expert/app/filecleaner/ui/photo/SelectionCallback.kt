package com.ralrobex.expert.app.filecleaner.ui.photo

import app.adapter.PhotoGroupAdapter2
import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo
import com.qihoo.cleandroid.sdk.photocompress.entry.PhotoCompressImageGroupInfo

class SelectionCallback(activity: PhotoCompressActivity) :
    PhotoGroupAdapter2.OnPhotoSelectListener {
    private val activity: PhotoCompressActivity

    init {
        this.activity = activity
    }

    override fun onImageClick(info: ImageInfo?, group: PhotoCompressImageGroupInfo?) {
        activity.compressor!!.onSelectedChanged(info, group)
        activity.adapter!!.notifyDataSetChanged()
        activity.updateSummary()
    }

    override fun onSelectedChanged(group: PhotoCompressImageGroupInfo?) {
        activity.compressor!!.onSelectedChanged(group)
        activity.adapter!!.notifyDataSetChanged()
        activity.updateSummary()
    }
}
