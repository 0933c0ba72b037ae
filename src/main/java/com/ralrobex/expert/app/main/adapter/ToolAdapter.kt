package com.ralrobex.expert.app.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.databinding.FramePanelBaseBinding
import app.databinding.ImageCardBinding
import logging.AdLogger
import app.shortcut.EmptyShortcut
import app.shortcut.ShortcutItem
import app.ui.DataBindingAdapter
import com.ralrobex.expert.app.tool.BindingViewHolder
import com.jallazo.item.NativeAdItem
import com.jallazo.provider.AdRequest2
import com.jallazo.provider.AdResult
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.ads.AdPlacements
import com.ralrobex.expert.app.ads.AdPolicy
import com.ralrobex.expert.lib.utils.DensityUtils
import com.ralrobex.expert.ultra.battlefield6.R
import kotlinx.coroutines.launch

class ToolAdapter(list: ArrayList<ShortcutItem>?, context: Context,val lifecycleOwner: LifecycleOwner) : DataBindingAdapter<ShortcutItem>(context, list) {

    fun newFamily(binding: ViewDataBinding, item: ShortcutItem, holder: BindingViewHolder<*>, position: Int) {
        val binding = binding as FramePanelBaseBinding
        val shortcut = item
        val views = ArrayList<View>()
        if(shortcut is EmptyShortcut) {
            binding.containerLayout.visibility = View.VISIBLE
            binding.panelView.visibility = View.GONE
            binding.titleText.visibility = View.GONE

            binding.titleText.setText(shortcut.getTitle())

            lifecycleOwner.lifecycleScope.launch {
                if (AdPolicy.promptEventAndChance(AdRequest2(context,AdPlacements.nativePlacement9)) is AdResult.Success) {
                    when(val result = AdPolicy.adManager.loadAd(AdRequest2(context,AdPlacements.nativePlacement9))) {
                        is AdResult.Success -> {
                            val item = result.value as NativeAdItem
                            val layoutParams = binding.containerLayout.layoutParams as LinearLayout.LayoutParams
                            layoutParams.topMargin = DensityUtils.dpToPx(10f)
                            binding.containerLayout.layoutParams = layoutParams
                            lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)
                            if(lifecycleOwner.lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                                lifecycleOwner.lifecycle.addObserver(item)
                                item.show(binding.containerLayout,AdPlacements.nativePlacement9)
                            } else {
                                AdLogger.log(StringDecoder.decode("", "")
                                        + StringDecoder.decode("", "")
                                        + lifecycleOwner.lifecycle.currentState)
                            }
                        }
                        else -> {}
                    }
                }
            }
        } else{
            binding.containerLayout.visibility = View.GONE
            binding.panelView.visibility = View.VISIBLE
            binding.titleText.visibility = View.VISIBLE

            binding.titleText.setText(shortcut.getTitle())

            val size = shortcut.getItems().size

            // Pad with empty views so the grid is filled in rows of three
            val remaining = 3-(size%3)

            for (i in 0 until remaining+size) {
                val view: ViewDataBinding?

                if(i<shortcut.getItems().size) {
                    val data = shortcut.getItems()[i]

                    view = DataBindingUtil.inflate<ImageCardBinding>(LayoutInflater.from(context), R.layout.db, null, false)

                    view.cardLayout.setOnClickListener(ToggleClickListener(data,2))
                    view.thumbnailImage.setImageResource(data.getIcon())
                    view.labelText.setText(data.getTitle())

                    views.add(view.root)
                } else {
                    views.add(View(context))
                }
            }


            var row = -1
            if (binding.panelView.childCount > 0)
                binding.panelView.removeAllViews()
            for (index in views.indices) {
                val view = views[index]
                if (index % 3 == 0) {
                    row++
                    val linearLayout = LinearLayout(binding.panelView.hostContext);
                    linearLayout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    binding.panelView.addView(linearLayout, row)
                }
                val layoutParam = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParam.leftMargin = DensityUtils.dpToPx(binding.panelView.hostContext, 4f)
                layoutParam.rightMargin = DensityUtils.dpToPx(binding.panelView.hostContext, 4f)
                layoutParam.topMargin = DensityUtils.dpToPx(binding.panelView.hostContext, 4f)
                layoutParam.bottomMargin = DensityUtils.dpToPx(binding.panelView.hostContext, 4f)
                layoutParam.weight = 1F
                view.layoutParams = layoutParam
                (binding.panelView.getChildAt(row) as LinearLayout).addView(view)
            }
        }
    }

    override fun bindItem(binding: ViewDataBinding, item: ShortcutItem, holder: BindingViewHolder<*>, position: Int) {
        newFamily(binding,item,holder,position)
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.dc
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
