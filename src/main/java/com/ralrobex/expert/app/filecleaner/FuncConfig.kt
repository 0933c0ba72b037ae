package com.ralrobex.expert.app.filecleaner

import android.content.Context
import android.content.Intent

/**
 * One device tool of the registry: the resources its tiles, cards and prompts show, and how to open
 * its screen (context, source, extra).
 */
data class FuncConfig(
    val iconRes: Int,
    val titleRes: Int,
    val summaryRes: Int = titleRes,
    val primaryLabelRes: Int = titleRes,
    val secondaryLabelRes: Int = titleRes,
    val tertiaryLabelRes: Int = titleRes,
    val colorRes: Int = titleRes,
    val footerRes: Int = titleRes,
    val extraRes: Int = iconRes,
    val actionRes: Int = titleRes,
    val intentFactory: (Context, String, String) -> Intent,
)
