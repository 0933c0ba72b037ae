package com.ralrobex.expert.app.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import app.ui.BaseBindingActivity
import com.jallazo.AdScene
import com.ralrobex.expert.app.ads.AdPolicy
import listener.DismissListener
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

/** Shows the ad loading dialog for a moment; when it goes, [listener] shows the insert ad. */
fun BaseBindingActivity<*>.showLoadingDialog(listener: DismissListener) {
    val dialog = AdLoadingDialog()
    dialog.dismissListener = DismissListener {
        loadingDialogShowing = false
        listener.onDismiss()
    }
    loadingDialogShowing = true
    dialog.show(supportFragmentManager, AdLoadingDialog::class.java.simpleName)
    Handler(Looper.getMainLooper()).postDelayed({ dialog.dismissAllowingStateLoss() }, 1000L)
}

/** True when an insert ad of [scene] may be shown over the screen now. */
fun BaseBindingActivity<*>.canShowInsertAd(scene: AdScene): Boolean {
    return lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && AdPolicy.canShowAd(scene)
}
