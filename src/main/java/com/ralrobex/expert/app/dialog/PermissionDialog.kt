package com.ralrobex.expert.app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.ralrobex.expert.ultra.battlefield6.R
import app.databinding.InfoBaseBinding

class PermissionDialog : BaseDialog<InfoBaseBinding>() {

    companion object {
        const val DEFAULT_ID = 0
    }

    var titleText: String? = null
    var messageText: String? = null
    var positiveText: String? = null
    var negativeText: String? = null
    var positiveListener: View.OnClickListener? = null
    var negativeListener: View.OnClickListener? = null

    override fun getLayoutId(): Int {
        return R.layout.c1
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        isCancelable = false
        dialog!!.setOnKeyListener(DialogKeyListener(this, 2))

        binding!!.valueText.text = positiveText
        binding!!.subtitleText.text = titleText
        binding!!.titleText.text = messageText
        if (positiveListener != null) {
            binding!!.valueText.setOnClickListener(positiveListener)
        }
        if (negativeListener != null) {
            binding!!.iconImage.setOnClickListener(negativeListener)
        }
    }
}
