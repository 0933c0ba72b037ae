package com.ralrobex.expert.app.filecleaner.ui.photo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.ValueSupplier
import com.ralrobex.expert.lib.log.Logger2
import com.ralrobex.expert.lib.utils.ThreadUtil
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarCategory

class PhotoSimilarViewModel(val mode: String) : ViewModel() {

    val similarServiceLazy = lazy(ValueSupplier(this, 12))
    lateinit var categories: List<PhotoSimilarCategory>
    var selectedSize = 0L
    var isScanning = false
    var selectAllPending = false
    
    val resultState = MutableLiveData<ScanState>()
    val selectionState = MutableLiveData<PhotoScanOptions>()

    // Defines the types included in each mode
    val types = typesForMode(mode)

    // Receives scan, selection and delete events from the similar-photo engine
    val uiCallback = object : IPhotoSimilar.UiCallback {
        override fun onScanStart() {
            Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }

        override fun onScanProgress(current: Int, total: Int, typeValue: Int, elapsed: Long) {
            Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + "$current,$total,$typeValue,$elapsed")
        }

        override fun onScanFoundOneGroup(type: IPhotoSimilar.EnumPhotoSimilarType) {
            Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + type)
        }

        override fun onScanFinishedAll() {
            Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            ThreadUtil.runOnUiThreadDelayed(PhotoSimilarTask(this@PhotoSimilarViewModel, PhotoSimilarTask.TASK_SCAN_FINISHED), PhotoSimilarTask.DELAY_TIME)
        }

        override fun onDeleteCompleted(success: Boolean) {
            Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + success)
            ThreadUtil.runOnUiThreadDelayed(PhotoSimilarTask(this@PhotoSimilarViewModel, PhotoSimilarTask.TASK_DELETE_COMPLETED), PhotoSimilarTask.DELAY_TIME)
        }

        override fun onSelectStateChanged() {
            val delayPublish = selectAllPending
            if (selectAllPending) {
                selectAllPending = false
            }
            publishState(delayPublish)
        }
    }

    val similarService: IPhotoSimilar
        get() = similarServiceLazy.value as IPhotoSimilar

    fun addSelectedSize(category: PhotoSimilarCategory) {
        for (group in category.mGroupList) {
            for (item in group.mItemList) {
                if (item.isSelected) {
                    selectedSize += item.fileSize
                }
            }
        }
    }

    fun publishState(shouldSelect: Boolean) {
        val totalSelectedCount = categories.sumOf { it.selectedCount }
        
        val isAllSelected = if (mode == StringDecoder.decode("", "")) {
            categories.first().isSelectAllDirty
        } else {
            categories.all { it.isSelectAll }
        }
        selectedSize = 0L
        categories.forEach { addSelectedSize(it) }
        val info = PhotoScanOptions(totalSelectedCount, isAllSelected!!, shouldSelect)
        selectionState.value = info
    }

    companion object {
        fun typesForMode(mode: String): Array<IPhotoSimilar.EnumPhotoSimilarType> {
            return when (mode) {
                StringDecoder.decode("", "") -> arrayOf(
                    IPhotoSimilar.EnumPhotoSimilarType.BLUR,
                    IPhotoSimilar.EnumPhotoSimilarType.DARK_BRIGHT
                )
                StringDecoder.decode("", "") -> arrayOf(IPhotoSimilar.EnumPhotoSimilarType.MORE_SHOOTING)
                StringDecoder.decode("", "") -> arrayOf(IPhotoSimilar.EnumPhotoSimilarType.SNAPSHOT)
                else -> emptyArray()
            }
        }
    }

    class PhotoSimilarViewModelFactory(val mode: String) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PhotoSimilarViewModel(mode) as T
        }
    }
}
