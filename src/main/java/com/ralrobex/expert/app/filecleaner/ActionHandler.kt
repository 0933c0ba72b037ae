package com.ralrobex.expert.app.filecleaner

import app.adapter.SpacerAdapter
import android.animation.ValueAnimator
import android.view.View
import androidx.core.content.ContextCompat
import androidx.media3.common.util.g_2
import androidx.recyclerview.widget.ConcatAdapter
import com.applovin.mediation.nativeAds.ActionClickListener
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.feature.battery.BatteryInfo
import com.ralrobex.expert.app.feature.battery.BatteryActivity
import com.ralrobex.expert.app.feature.battery.BatteryProgressListener
import com.ralrobex.expert.app.fc.folder.FolderAdapter
import com.ralrobex.expert.app.fc.util.BatteryUtils
import com.ralrobex.expert.app.fc.folder.FolderActivity
import com.ralrobex.expert.app.fc.folder.FolderState
import com.ralrobex.expert.app.fc.process.AppProcessStopAdActivity
import com.ralrobex.expert.app.fc.ui.result.ResultActivity
import com.ralrobex.expert.app.main.guide.CleanScanAnimFragment
import com.ralrobex.expert.app.main.guide.GuideItem
import com.ralrobex.expert.lib.log.Logger2
import com.ralrobex.expert.lib.utils.AppContext
import com.ralrobex.expert.ultra.battlefield6.R
import app.clean.settings.SizeFormatter
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import logging.AdLogger
import app.stats2.Stats

/**
 * Callback shared by several screens; [kind] selects which handler runs against [target].
 */
class ActionHandler(val target: Any, val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val activity = target as BaseBatteryFuncActivity<*>
                val result = arg as Boolean
                AdLogger.d(
                    g_2.p("", "", AdLogger).append(activity.funcName)
                        .append(StringDecoder.decode("", ""))
                        .append(result).toString()
                )
                if (!result) activity.finish()
                Unit
            }
            1 -> {
                val activity = target as BatteryActivity
                val info = arg as BatteryInfo
                Logger2.debug(StringDecoder.decode("", ""), info.toString())
                if (!activity.animationStarted) {
                    activity.animationStarted = true
                    val st = Stats.getInstance()
                    val res = when (info.plugType) {
                        2 -> "iXGZAw==\n" to "zh72Z262aus=\n"
                        3 -> "If0tiJ36yeM=\n" to "botI+vWfqJc=\n"
                        4 -> "HzmjIw==\n" to "W1zCVxCZC+w=\n"
                        5 -> "lXYOGo5hee+uYQwN\n" to "2gBraK43FoM=\n"
                        6 -> "ewv2b/YxnblHAOE/1TOds1sX4A==\n" to "LmWFH5NS9N8=\n"
                        7 -> "GtZmOg==\n" to "WbkKXnWg5Nk=\n"
                        else -> "ZYnMScEDuA==\n" to "MOenJ6501q8=\n"
                    }
                    st.reportWithExtra(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode(res.first, res.second),
                    )
                }
                activity.binding.progressBar.progressDrawable = activity.getDrawable(
                    when {
                        BatteryUtils.getBatteryPercent() > 50 -> R.drawable.g0
                        BatteryUtils.getBatteryPercent() > 20 -> R.drawable.g1
                        else -> R.drawable.g2
                    }
                )
                activity.animator2?.let { it.cancel(); it.removeAllUpdateListeners() }
                val animator = ValueAnimator.ofInt(activity.binding.progressBar.progress, BatteryUtils.getBatteryPercent())
                animator.duration = 500
                animator.addUpdateListener(BatteryProgressListener(activity))
                animator.start()
                activity.animator2 = animator
                activity.binding.valueText.text = activity.getString(R.string.b7, BatteryUtils.getBatteryPercent())
                activity.binding.titleText.text = activity.getString(info.getPlugTypeName())
                activity.binding.titleText.setTextColor(
                    ContextCompat.getColor(
                        activity, when (info.plugType) {
                            2 -> R.color.b4
                            3 -> R.color.b6
                            4 -> R.color.b3
                            5 -> R.color.b5
                            6 -> R.color.b8
                            7 -> R.color.b2
                            else -> R.color.b7
                        }
                    )
                )
                activity.binding.unitText.text = activity.getString(info.getHealthName())
                activity.binding.headerItem.imageView.setImageResource(
                    when {
                        BatteryUtils.getBatteryPercent() > 50 -> R.drawable.fw
                        BatteryUtils.getBatteryPercent() > 20 -> R.drawable.fx
                        else -> R.drawable.fy
                    }
                )
                activity.binding.headerItem.labelText.text = when {
                    info.remainingMinutes < 0 -> activity.getString(R.string.be)
                    info.remainingMinutes <= 0 -> AppContext.get().getString(R.string.be)
                    else -> AppContext.get().getString(
                        R.string.az,
                        (info.remainingMinutes / 60).toString(),
                        (info.remainingMinutes % 60).toString()
                    )
                }
                activity.binding.firstItem.descriptionText.text = activity.getString(R.string.ax, if (info.level > 0) info.level.toString() else activity.getString(R.string.be))
                activity.binding.secondItem.descriptionText.text = activity.getString(R.string.bc, info.temperature.toString())
                activity.binding.secondItem.descriptionText.setTextColor(ContextCompat.getColor(activity, R.color.b9))
                activity.binding.thirdItem.descriptionText.text =
                    info.technology.ifEmpty { AppContext.get().getString(R.string.be) }
                activity.binding.fourthItem.descriptionText.text = activity.getString(R.string.bg, info.current.toString())
                Unit
            }
            2 -> {
                val activity = target as FolderActivity
                when (val state = arg as FolderState) {
                    is FolderState.ScanningState -> {
                        activity.binding.customView.run { visibility = View.VISIBLE; showLoading() }
                        activity.binding.includedLayout.root.visibility = View.GONE
                        activity.onScanStopped()
                    }
                    is FolderState.SelectionState -> {
                        activity.binding.customView.run { visibility = View.GONE; showIdle() }
                        activity.binding.includedLayout.root.visibility = View.VISIBLE
                        val paths = state.paths
                        val folderAdapter = FolderAdapter()
                        folderAdapter.items = paths
                        folderAdapter.notifyDataSetChanged()
                        activity.binding.includedLayout.list.adapter = ConcatAdapter(folderAdapter, SpacerAdapter())
                        activity.binding.includedLayout.title.text = paths.size.toString()
                        activity.binding.includedLayout.button.text =
                            activity.getString(if (paths.size > 1) R.string.ea else R.string.e_, paths.size)
                        activity.binding.includedLayout.button.setOnClickListener(ActionClickListener(activity, 3))
                        activity.binding.includedLayout.subtitle.text = activity.getString(if (paths.size > 1) R.string.ee else R.string.e9)
                        activity.onScanStarted("", false)
                        activity.exitDialog?.dismissAllowingStateLoss()
                    }
                    is FolderState.NoJunkState -> {
                        activity.binding.customView.run { visibility = View.GONE; showIdle() }
                        activity.onScanStarted("", false)
                        activity.completeAfter(0)
                        activity.exitDialog?.dismissAllowingStateLoss()
                    }
                    is FolderState.IdleState -> {
                        activity.binding.customView.run { setScanText(activity.getString(R.string.p4));visibility = View.VISIBLE; showLoading() }
                        activity.binding.includedLayout.root.visibility = View.GONE
                    }
                    is FolderState.FinishedState -> {
                        activity.binding.customView.run { visibility = View.GONE; showIdle() }
                        activity.completeAfter(state.count.toLong())
                    }
                }
                Unit
            }
            3 -> {
                val activity = target as AppProcessStopAdActivity
                val result = arg as Boolean
                if (Logger2.enabled)
                    Logger2.warn(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + result
                    )
                activity.openAppDetailSettings()
                Unit
            }
            4 -> {
                val activity = target as ResultActivity
                val adapter = activity.adapter
                if (adapter != null && !adapter.adLoaded)
                    adapter.notifyDataSetChanged()
                Unit
            }
            5 -> {
                val fragment = target as CleanScanAnimFragment
                val progress = arg as GuideItem
                fragment.binding!!.primaryText.text = fragment.getString(R.string.o0, progress.percent)
                fragment.binding!!.secondaryText.text = fragment.getString(R.string.ja, SizeFormatter.format(progress.scannedSize), SizeFormatter.format(progress.totalSize))
                Unit
            }
            else -> {
                // renders a type argument as "*", "T", "in T" or "out T"
                val projection = arg as KTypeProjection
                val variance = projection.variance
                if (variance == null) {
                    "*"
                } else {
                    val type = projection.type
                    val typeString = type.toString()
                    when (variance) {
                        KVariance.INVARIANT -> typeString
                        KVariance.IN -> "in $typeString"
                        KVariance.OUT -> "out $typeString"
                    }
                }
            }
        }
    }

}
