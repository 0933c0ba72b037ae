package com.ralrobex.expert.app.filecleaner.ui.photo

import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarCategory

/** The state of the similar-photo screen, published by [PhotoSimilarViewModel.resultState]. */
sealed class ScanState {
    /** Set when the scan is started. */
    object Cancelled : ScanState()

    /**
     * Carries no data, like the other object states; only Elapsed and SimilarResult hold values.
     */
    object Scanning : ScanState()

    /** The scan found nothing. */
    object Done : ScanState()

    /** Deleting the selected photos. */
    object Idle : ScanState()

    /** The selected photos were deleted; [selectedSize] bytes were freed. */
    class Elapsed(val selectedSize: Long) : ScanState()

    /** The scan found [count] photos in [categories]; [includeAll] tells whether all of them start selected. */
    class SimilarResult(
        val count: Int,
        val includeAll: Boolean,
        val categories: List<PhotoSimilarCategory>
    ) : ScanState()
}
