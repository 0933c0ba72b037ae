package com.ralrobex.expert.app.fc.folder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.media3.common.util.g_2
import com.applovin.mediation.adapters.b_2
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.ValueSupplier
import com.ralrobex.expert.app.fc.helper.ScanHelper
import com.qihoo.cleandroid.sdk.i.IClear
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo
import logging.AdLogger

class FolderViewModel : ViewModel() {

    val state = MutableLiveData<FolderState>()

    val cleanHelper by lazy {
        ValueSupplier(this, 5).invoke() as ScanHelper
    }

    private var selectedCount: Int = 0

    val clearCallback = object : IClear.ICallbackClear {
        override fun onFinish(isSuccess: Boolean) {
            val logger = AdLogger
            logger.log(
                g_2.p("", "", logger).append(StringDecoder.decode("", "")).toString()
            )

            state.value = FolderState.FinishedState(selectedCount)
        }

        override fun onProgressUpdate(
            totalCount: Int,
            currentCount: Int,
            item: TrashInfo?
        ) {
            val logger = AdLogger
            logger.log(
                g_2.p("z4A6NoGle8TuiDg=\n", "iu1KQvjjFKg=\n", logger)
                    .append(StringDecoder.decode("", ""))
                    .append(totalCount).append(',')
                    .append(currentCount).append(',').append(item).toString()
            )
        }

        override fun onStart() {
            val logger = AdLogger
            logger.log(
                g_2.p("", "", logger).append(StringDecoder.decode("", "")).toString()
            )
        }

    }

    val scanCallback = object : IClear.ICallbackScan {
        override fun onAllTaskEnd(success: Boolean) {
            val logger = AdLogger
            logger.log(
                g_2.p("", "", logger).append(StringDecoder.decode("", "")).toString()
            )

            val categoryList = cleanHelper.categoryList.flatMap {
                it.trashInfoList
            }

            val trashInfo =
                categoryList.find { it.type == 365 }

            if (trashInfo != null) {
                val pathList = trashInfo.bundle.getStringArrayList(
                    StringDecoder.decode("", "")
                )

                if (!pathList.isNullOrEmpty()) {
                    // Only the type 365 entry stays selected for cleaning
                    val notSelected = categoryList.filter { it.isSelected && it.type != 365 }
                    notSelected.forEach { cleanHelper.onCheckedChanged(it) }
                    if (!trashInfo.isSelected) cleanHelper.onCheckedChanged(trashInfo)

                    state.value = FolderState.SelectionState(pathList)
                    selectedCount = pathList.size
                    return
                }
            }

            state.value = FolderState.NoJunkState

        }

        override fun onProgressUpdate(
            totalCount: Int,
            currentCount: Int,
            item: String?
        ) {
            val logger = AdLogger
            logger.log(
                g_2.p("pcca41tjLQaEzxg=\n", "4KpqlyIlQmo=\n", logger)
                    .append(StringDecoder.decode("", ""))
                    .append(totalCount).append(',')
                    .append(currentCount).append(',').append(item).toString()
            )
        }

        override fun onFoundJunk(
            totalAppSize: Long,
            totalJunkCount: Long,
            infoGroup: TrashInfo?
        ) {
        }

        override fun onFoundJunk(
            type: Int,
            totalSize: Long,
            totalJunkCount: Long,
            infoGroup: TrashInfo?
        ) {
        }

        override fun onStart() {
            val logger = AdLogger
            logger.log(
                g_2.p("", "", logger).append(StringDecoder.decode("", "")).toString()
            )
        }

        override fun onSingleTaskEnd(
            type: Int,
            totalSize: Long,
            totalJunkCount: Long
        ) {
        }

    }

    companion object {
        val TAG = StringDecoder.decode("", "")
    }

}
