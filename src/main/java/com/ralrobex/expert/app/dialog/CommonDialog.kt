package com.ralrobex.expert.app.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.ralrobex.expert.lib.utils.AppContext
import com.ralrobex.expert.ultra.battlefield6.R
import app.databinding.CommonDialogBinding

class CommonDialog() : BaseDialog<CommonDialogBinding>() {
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
        binding?.y?.setText(info.title)
        binding?.v?.setVisibility(if (TextUtils.isEmpty(info.message)) View.GONE else View.VISIBLE)
        binding?.v?.text = info.message
        binding?.v?.setTextColor(info.accentColor)
        binding?.u?.setVisibility(if (TextUtils.isEmpty(info.confirmText)) View.GONE else View.VISIBLE)
        binding?.x?.setText(info.confirmText)
        binding?.t?.setVisibility(if (TextUtils.isEmpty(info.cancelText)) View.GONE else View.VISIBLE)
        binding?.w?.setText(info.cancelText)
        binding?.r?.setText(info.hint)
        binding?.r?.setVisibility(if (TextUtils.isEmpty(info.hint)) View.GONE else View.VISIBLE)
        binding?.q?.setText(info.extraText)
        val isShowExtra = !TextUtils.isEmpty(info.extraText)
        binding?.q?.setVisibility(if (isShowExtra) View.VISIBLE else View.GONE)
        binding?.p?.setVisibility(if (isShowExtra) View.VISIBLE else View.GONE)
        binding?.s?.setVisibility(if (info.extraListener == null) View.GONE else View.VISIBLE)
        if (info.confirmListener != null) {
            binding!!.q.setOnClickListener(info.confirmListener)
        }
        if (info.cancelListener != null) {
            binding!!.r.setOnClickListener(info.cancelListener)
        }
        if (info.extraListener != null) {
            binding!!.s.setOnClickListener(info.extraListener)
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
