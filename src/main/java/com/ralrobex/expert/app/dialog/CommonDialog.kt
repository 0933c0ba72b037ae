package com.ralrobex.expert.app.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.ralrobex.expert.lib.utils.AppContext
import com.ralrobex.expert.ultra.battlefield6.R
import app.databinding.ScanResultBaseBinding

class CommonDialog() : BaseDialog<ScanResultBaseBinding>() {
    var info: DialogParams? = null
    override fun getLayoutId(): Int = R.layout.bw

    constructor(info: DialogParams?) : this() {
        this.info = info
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        if (info == null) {
            dismissAllowingStateLoss()
            return
        }
        val info = this.info!!
        binding?.titleText?.setText(info.title)
        binding?.messageText?.setVisibility(if (TextUtils.isEmpty(info.message)) View.GONE else View.VISIBLE)
        binding?.messageText?.text = info.message
        binding?.messageText?.setTextColor(info.accentColor)
        binding?.confirmLayout?.setVisibility(if (TextUtils.isEmpty(info.confirmText)) View.GONE else View.VISIBLE)
        binding?.confirmText?.setText(info.confirmText)
        binding?.cancelLayout?.setVisibility(if (TextUtils.isEmpty(info.cancelText)) View.GONE else View.VISIBLE)
        binding?.cancelText?.setText(info.cancelText)
        binding?.secondaryButton?.setText(info.hint)
        binding?.secondaryButton?.setVisibility(if (TextUtils.isEmpty(info.hint)) View.GONE else View.VISIBLE)
        binding?.primaryButton?.setText(info.extraText)
        val isShowExtra = !TextUtils.isEmpty(info.extraText)
        binding?.primaryButton?.setVisibility(if (isShowExtra) View.VISIBLE else View.GONE)
        binding?.extraDivider?.setVisibility(if (isShowExtra) View.VISIBLE else View.GONE)
        binding?.closeIcon?.setVisibility(if (info.extraListener == null) View.GONE else View.VISIBLE)
        if (info.confirmListener != null) {
            binding!!.primaryButton.setOnClickListener(info.confirmListener)
        }
        if (info.cancelListener != null) {
            binding!!.secondaryButton.setOnClickListener(info.cancelListener)
        }
        if (info.extraListener != null) {
            binding!!.closeIcon.setOnClickListener(info.extraListener)
        }
        if (info.keyListener != null) {
            dialog!!.setOnKeyListener(info.keyListener)
        }
        isCancelable = info.cancelable
    }

    class Builder {
        val info: DialogParams = DialogParams()
        fun setPrimaryButton(text: String?, listener: View.OnClickListener?) {
            info.extraText = text
            info.confirmListener = listener
        }

        fun setSecondaryButton(text: String?, listener: View.OnClickListener?) {
            info.hint = text
            info.cancelListener = listener
        }

        fun useDefaultTextColor() {
            info.accentColor = ContextCompat.getColor(AppContext.context, R.color.de)
        }

        fun build(): CommonDialog {
            return CommonDialog(info)
        }
    }
}
