package com.ralrobex.expert.app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.Window
import androidx.viewpager.widget.ViewPager
import app.adapter.ViewPagerAdapter
import app.status.ItemInfo
import com.ralrobex.expert.app.cusview.PageIndicatorView
import com.ralrobex.expert.app.cusview.PulseAnimator
import com.ralrobex.expert.app.tool.ShareHelper
import com.ralrobex.expert.ultra.battlefield6.R

class ExitDialog2(
  // 上下文引用
  val ownerContext: Context,
) : Dialog(ownerContext, R.style.gs), DialogInterface.OnKeyListener {

  var viewPager : ViewPager? = null
  var indicator : PageIndicatorView? = null
  var pagerAdapter: ViewPagerAdapter? = null
  init {
    window!!.requestFeature(Window.FEATURE_NO_TITLE)
    setContentView(R.layout.bz)
    viewPager = findViewById<View>(R.id.a0g) as ViewPager?
    indicator = findViewById<View>(R.id.ke) as PageIndicatorView?

    val params = window!!.attributes
    params.width = -1 // MATCH_PARENT
    params.height = -2 // WRAP_CONTENT
    params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
    window!!.setAttributes(params)
    window!!.setBackgroundDrawableResource(android.R.color.white)
    setCanceledOnTouchOutside(false)
    setCancelable(false)

    mapping();
    setOnKeyListener(this)
  }


  private fun mapping() {
    if (pagerAdapter == null) {
      pagerAdapter = ViewPagerAdapter(context)
      pagerAdapter!!.itemClickListener = PagerItemClickListener(this)
    }
    viewPager!!.adapter = pagerAdapter
    indicator!!.setInteractive(true)
    indicator!!.setEffectClass(PulseAnimator::class.java)
    indicator!!.setViewPager(viewPager!!)
    pagerAdapter!!.resetDatas(ShareHelper.getInstance().getShareTargets())
    indicator!!.checkAdapter()
  }


  var listener: ItemSelectListener? = null


  override fun onKey(dialogInterface: DialogInterface, keyCode: Int, keyEvent: KeyEvent): Boolean {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (ownerContext is Activity) {
        (ownerContext as Activity).finish()
        return true
      }
    }
    return false
  }

  interface ItemSelectListener {
    fun onSelect(item: ItemInfo?)
  }

  companion object {
    @JvmField
    val INITIAL_PAGE: Int = 0
  }
}
