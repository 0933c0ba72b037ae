package com.ralrobex.expert.app.main.adapter

import android.graphics.drawable.Drawable
import com.qihoo.cleandroid.sdk.i.videoclear.VideoCategory

class VideoCategoryItem {
    @JvmField var categoryId: Int = 0
    @JvmField var icon: Drawable? = null
    @JvmField var name: String? = null
    @JvmField var totalSize: Long = 0
    @JvmField var count: Int = 0
    var selectedCount: Int = 0
    @JvmField var allSelected: Boolean = false

    @JvmField val items = ArrayList<VideoItem>()

    constructor() {
        items.clear()
    }

    constructor(category: VideoCategory) {
        categoryId = category.id
        name = category.name
        allSelected = category.isAllSelected
        totalSize = category.totalSize
        selectedCount = category.selectedCount
        val videoList = category.videoList
        videoList?.let {
            for (info in videoList) {
                items.add(VideoItem(info))
            }
        }
    }
}
