package com.ralrobex.expert.app.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.ralrobex.expert.lib.utils.DensityUtils
import com.ralrobex.expert.ultra.battlefield6.R
import app.databinding.ProgressEmptyBaseBinding

class AdLoadingDialog : BaseDialog<ProgressEmptyBaseBinding>() {
    override fun getLayoutId(): Int = R.layout.bv

    override fun setupContent(savedInstanceState: Bundle?) {
        isCancelable = false
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val win = dialog!!.window!!
        val params = win.attributes
        params.dimAmount = 0.8f
        params.width = DensityUtils.dpToPx(context, 160f)
        params.height = DensityUtils.dpToPx(context, 142f)
        params.gravity = Gravity.CENTER
        win.setBackgroundDrawable(ColorDrawable(0))
        win.attributes = params
    }
}
