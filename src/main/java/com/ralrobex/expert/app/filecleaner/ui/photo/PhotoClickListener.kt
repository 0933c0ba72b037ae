package com.ralrobex.expert.app.filecleaner.ui.photo

import android.view.View
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.dialog.CommonDialog
import com.ralrobex.expert.ultra.battlefield6.R
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import com.ralrobex.expert.lib.utils.ClickGuard
import com.ralrobex.expert.lib.log.Logger2

class PhotoClickListener(
    private val fragment: PhotoSimilarActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // A click rejected by the guard only puts the checkbox back to the current selection state
            0 -> if (!ClickGuard.getInstance().isNotDoubleClick()) {
                val newState = fragment.viewModel.selectionState.value?.enabled ?: !fragment
                    .binding!!.checkbox.isChecked
                fragment.binding!!.checkbox.isChecked = newState
                Logger2.debug(
                    StringDecoder.decode(
                        "",
                        ""
                    ),
                    StringDecoder.decode(
                        "",
                        ""
                    ) + newState
                )
            } else {
                fragment.viewModel.apply {
                    val value =
                        if (mode == StringDecoder.decode("", "")) categories.first().isSelectAllDirty
                        else categories.all { it.isSelectAll }
                    categories.forEach {
                        similarService.selectAll(it, !value)
                    }
                    Logger2.debug(
                        StringDecoder.decode(
                            "",
                            ""
                        ),
                        StringDecoder.decode(
                            "",
                            ""
                        ) + !value
                    )
                }
            }
            else -> {
                val value = FormatUtils.formatTrashSize(fragment.viewModel.selectedSize)
                val builder = CommonDialog.Builder()
                val dialog = builder.run {
                    info.title = fragment.getString(R.string.d5)
                    info.confirmText = value
                    info.message = fragment.getString(R.string.m6)
                    useDefaultTextColor()
                    build(
                    )
                }
                builder.setPrimaryButton(fragment.getString(R.string.jn), DialogActionListener(dialog, 0))
                builder.setSecondaryButton(
                    fragment.getString(R.string.js), DialogClickListener(dialog, fragment)
                )
                dialog.isCancelable = false
                dialog.show(
                    fragment.supportFragmentManager,
                    StringDecoder.decode("", "")
                )
            }
        }
    }
}
