package com.ralrobex.expert.app.main.guide

/**
 * What the clean guide shows: the percentage, and the used and total sizes in bytes.
 */
data class GuideItem(val percent: Int, val scannedSize: Long, val totalSize: Long)
