package com.ralrobex.expert.app.filecleaner.ui.photo

import com.ralrobex.expert.app.StringDecoder
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import java.util.Collections

class PhotoSimilarTask(
    val viewModel: PhotoSimilarViewModel,
    val taskType: Int
) : Runnable {

    companion object {
        const val DELAY_TIME = 1000L
        const val TASK_DELETE_COMPLETED = 0
        const val TASK_SCAN_FINISHED = 1
    }

    override fun run() {
        when (taskType) {
            TASK_DELETE_COMPLETED -> {
                viewModel.resultState.postValue(ScanState.Elapsed(viewModel.selectedSize))
            }
            else -> {
                viewModel.isScanning = true

                val list = viewModel.types.map { type ->
                    val category = viewModel.similarService.getCategory(type)

                    if (type == IPhotoSimilar.EnumPhotoSimilarType.MORE_SHOOTING) {
                        // Moves the best shot of each group to the front
                        category.mGroupList.forEach { group ->
                            val bestIndex = group.mItemList.indexOfFirst { it.isBest }
                            if (bestIndex > 0) {
                                Collections.swap(group.mItemList, bestIndex, 0)
                            }
                        }
                    }
                    viewModel.addSelectedSize(category!!)
                    category
                }

                viewModel.categories = list
                val totalCount = list.sumOf { it.count }
                viewModel.resultState.value = (
                    if (totalCount > 0) {
                        ScanState.SimilarResult(
                            count = totalCount,
                            includeAll = viewModel.mode == StringDecoder.decode("", ""),
                            categories = viewModel.categories
                        )
                    } else {
                        ScanState.Done
                    }
                )
                viewModel.publishState(false)
            }
        }
    }

}
