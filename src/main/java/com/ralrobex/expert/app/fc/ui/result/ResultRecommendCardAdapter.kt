package com.ralrobex.expert.app.fc.ui.result

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.jallazo.AdScene
import com.jallazo.item.NativeAdItem
import com.jallazo.provider.AdRequest2
import com.jallazo.provider.AdResult
import com.jallazo.provider.AdsProvider
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.ads.AdLog
import com.ralrobex.expert.app.ads.AdPolicy
import com.ralrobex.expert.lib.log.Logger2
import com.ralrobex.expert.lib.utils.DensityUtils
import com.ralrobex.expert.ultra.battlefield6.R
import app.databinding.DetailRowBaseBinding
import app.databinding.FrameBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.AdLogger
import app.promo.ResultAction
import app.ui.DataBindingAdapter
import com.ralrobex.expert.app.tool.BindingViewHolder

class ResultRecommendCardAdapter(
    list: List<ResultAction>?,
    context: Context?,
    lifecycleOwner: ResultActivity
) :
    DataBindingAdapter<ResultAction?>(context!!, list) {
    private val lifecycleOwner: LifecycleOwner = lifecycleOwner
    private var enabled: Boolean = true
    var adLoaded: Boolean = false

    @JvmField
    var adConfig: AdScene? = null // 外部配置广告场景

    private fun setEnabledExcept(v: View?, enabled: Boolean, vararg exceptIds: Int) {
        if (v == null) return

        if (v is ViewGroup) {


            if (!containsId(v.id, * exceptIds)) {
                v.isEnabled = enabled
            }

            val count = v.childCount
            for (i in 0 until count) {
                val c = v.getChildAt(i)

                if (c is ViewGroup) {
                    if (!containsId(c.id, * exceptIds)) {
                        c.isEnabled = enabled
                    }
                    setEnabledExcept(c, enabled, * exceptIds)
                } else {
                    if (!containsId(c.id, * exceptIds)) {
                        c.isEnabled = enabled
                    }
                }
            }
        } else {
            if (!containsId(v.id, * exceptIds)) {
                v.isEnabled = enabled
            }
        }
    }

    private fun containsId(id: Int, vararg ids: Int): Boolean {
        for (x in ids) if (x == id) return true
        return false
    }

    fun setEnabled(enabled: Boolean) {

        this.enabled = enabled

        if (adLoaded) notifyDataSetChanged()
    }

    override fun getLayoutId(viewType: Int): Int {
        return when (viewType) {
            1, 2 -> R.layout.d6
            else -> R.layout.d7
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position]!!.type
    }

    override fun bindItem(
        binding: ViewDataBinding, item: ResultAction?, holder: BindingViewHolder<*>, position: Int
    ) {
        val action = item as ResultAction

        when (action.type) {
            0 -> {
                val itemBinding = binding as DetailRowBaseBinding
                itemBinding.iconImage.setImageResource(action.iconRes)
                itemBinding.titleText.setText(action.buttonTextRes)
                itemBinding.sizeText.setText(action.titleRes)
                itemBinding.detailText.setText(action.summaryRes)

                binding.getRoot().setOnClickListener(ResultClickListener2(action, binding, 0))

                itemBinding.titleText.setOnClickListener(ResultClickListener2(action, binding, 1))
            }

            1 -> {
                val nativeBinding = binding as FrameBinding


                setEnabledExcept(nativeBinding.container, enabled)

                if (!adLoaded) {
                    lifecycleOwner.lifecycleScope.launch {
                        // 1) 预热确认
                        val ctx =
                            this@ResultRecommendCardAdapter.context

                        // 封装请求
                        val request = AdRequest2(ctx, adConfig!!)
                        val scene = request.scene
                        AdLog.logRequest(scene)
                        val provider = AdPolicy.nativeProvider
                        val adType = scene.type

                        // 先尝试快速判断缓存是否就绪
                        val ready: AdResult<Unit> = if (AdsProvider.getCachedCount(provider, adType) > 0) {
                            AdResult.Success(Unit)
                        } else {
                            // 缓存为空时请求加载并等待结果
                            provider.preloader.preload(request)
                            Logger2.debug(
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") + scene
                            )
                            val adFlow = AdsProvider.getLoadedOrCachedFlow(provider, adType)
                            Logger2.debug(
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") + scene
                                        + StringDecoder.decode("", "")
                            )
                            val ad = adFlow.first()
                            Logger2.debug(
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") + request.scene
                                        + StringDecoder.decode("", "") + ad
                            )
                            val result: AdResult<Unit> =
                                if (ad.countCached(adType) == 0) AdResult.Failure(8) else AdResult.Success(Unit)
                            if (result is AdResult.Failure) {
                                AdLog.logFailure(request.scene, result)
                            }
                            result
                        }

                        // 2) 真正加载并挂载广告
                        if (ready is AdResult.Success<*>) {
                            val loaded = AdPolicy.nativeProvider.loadAd(AdRequest2(ctx, adConfig!!))
                            var adLoaded = false

                            if (loaded is AdResult.Success<*>) {
                                val nativeAdItem: NativeAdItem =
                                    loaded.value as NativeAdItem

                                (nativeBinding.container.getLayoutParams() as? RecyclerView.LayoutParams)
                                    ?.apply {
                                        val margin =
                                            DensityUtils.dpToPx(
                                                12.0f / 2
                                            )
                                        this.topMargin = margin
                                        this.bottomMargin = margin
                                        nativeBinding.container.requestLayout()
                                    }

                                // 获取广告场景和生命周期
                                val ads = adConfig!!
                                val owner: LifecycleOwner = lifecycleOwner
                                val state: Lifecycle.State = owner.lifecycle.currentState

                                // 检查生命周期状态
                                if (state >= Lifecycle.State.INITIALIZED) {
                                    owner.lifecycle.addObserver(nativeAdItem)
                                    // 绑定广告到视图
                                    nativeAdItem.show(nativeBinding.container, ads)

                                } else {
                                    AdLogger.tag(StringDecoder.decode("", ""))
                                    AdLogger.log(
                                        buildString {
                                            append(
                                                StringDecoder.decode("", "")
                                            )
                                            append(state)
                                        })
                                }

                                adLoaded = true
                            }
                            this@ResultRecommendCardAdapter.adLoaded = adLoaded
                        }
                    }
                }
            }

            2 -> {
                val nativeBinding = binding as FrameBinding
            }
        }
    }
}
