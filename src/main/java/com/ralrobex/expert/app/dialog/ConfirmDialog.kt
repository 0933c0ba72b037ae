package com.ralrobex.expert.app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.ultra.battlefield6.R
import app.databinding.ItemStatsBinding
import java.util.Locale

class ConfirmDialog : BaseDialog<ItemStatsBinding>() {

    companion object {
        const val DEFAULT_ID = 0
    }

    var titleText: String? = null
    var messageText: String? = null
    var subtitleText: String? = null
    var confirmText: String? = null
    @JvmField
    var positiveListener: View.OnClickListener? = null
    @JvmField
    var negativeListener: View.OnClickListener? = null
    var layoutMode = DEFAULT_ID

    override fun getLayoutId(): Int {
        return R.layout.bx
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        isCancelable = false
        dialog!!.setOnKeyListener(DialogKeyListener(this, 0))
        binding!!.valueText.text = confirmText
        binding!!.nameText.text = subtitleText
        binding!!.captionText.text = titleText
        binding!!.subtitleText.text = messageText

        if (layoutMode == 8) {
            binding!!.nameText.visibility = View.GONE
            binding!!.backgroundView.visibility = View.GONE
            binding!!.thumbView.visibility = View.VISIBLE
        }

        if (TextUtils.equals(
                Locale.getDefault().language.trim(),
                StringDecoder.decode("", "")
            )
        ) {
            binding!!.valueText.textSize = 15f
            binding!!.nameText.textSize = 15f
        }

        binding!!.valueText.setOnClickListener(DialogButtonListener(this, DEFAULT_ID))

        binding!!.nameText.setOnClickListener(DialogButtonListener(this, 1))

        binding!!.thumbView.setOnClickListener(DialogButtonListener(this, 2))
    }
}
