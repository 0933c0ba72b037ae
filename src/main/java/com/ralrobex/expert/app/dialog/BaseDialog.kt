package com.ralrobex.expert.app.dialog

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.lib.log.Logger2
import com.ralrobex.expert.lib.utils.DensityUtils
import listener.DismissListener

/**
 * 对话框的基类实现
 */
abstract class BaseDialog<BINDING : ViewDataBinding> : DialogFragment() {
    private val tag: String = StringDecoder.decode("", "")
    var binding:BINDING? = null
    var dismissListener: DismissListener? = null
    var isShown = false
    abstract fun getLayoutId(): Int

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<BINDING>(inflater, getLayoutId(), container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupContent(savedInstanceState)
        val win = dialog!!.window
        val params = win!!.attributes
        params.dimAmount = 0.8f
        params.width = (context!!.resources.displayMetrics?.widthPixels ?: 0) -
            DensityUtils.dpToPx(
                context,
                60f
            )
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        win.setBackgroundDrawable(ColorDrawable(0))
        win.attributes = params

    }

    abstract fun setupContent(savedInstanceState: Bundle?)

    fun isDialogShowing(): Boolean {
        return dialog != null && dialog!!.isShowing
    }

    final override fun show(manager: FragmentManager, tag: String?) {
        if (isShown) {
            manager.executePendingTransactions()
            if (isAdded || manager.findFragmentByTag(tag) != null) {
                val transaction = manager.beginTransaction()
                transaction.remove(this)
                transaction.commit()
            }
        } else {
            isShown = true
        }
        super.show(manager, tag)
    }

    final override fun dismiss() {
        dismissAllowingStateLoss() // 使用这个方法代替
    }

    final override fun dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss()
        } catch (e: Exception) {
            Logger2.debug(tag, StringDecoder.decode("", "") + e)
        }
    }
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    final override fun onDestroyView() {
        try {
            super.onDestroyView()
        } catch (e: Exception) {
            Logger2.debug(tag,StringDecoder.decode("", "") + e)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (dismissListener != null) {
            dismissListener!!.onDismiss()
        }
    }
}
