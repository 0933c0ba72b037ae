package com.ralrobex.expert.app.filecleaner.ui.photo

/**
 * The selection published by [PhotoSimilarViewModel.selectionState]: [mode] is the number of selected
 * photos, [enabled] whether all are selected, [silent] whether the list needs no refresh.
 */
data class PhotoScanOptions(val mode: Int, val enabled: Boolean, val silent: Boolean)
