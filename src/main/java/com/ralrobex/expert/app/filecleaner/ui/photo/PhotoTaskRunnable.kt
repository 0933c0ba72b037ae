package com.ralrobex.expert.app.filecleaner.ui.photo

import android.view.View

class PhotoTaskRunnable(val activity: PhotoCompressActivity, val mAction: Int) : Runnable {
    override fun run() {
        when (mAction) {
            0 -> activity.finish()
            1 -> {
                activity.binding!!.contentContainer.visibility = View.INVISIBLE
                activity.adapter!!.notifyDataSetChanged()
            }
            2 -> PhotoCompressActivity.showScanResult(activity)
            else -> PhotoCompressActivity.showScanResult(activity)
        }
    }
}
