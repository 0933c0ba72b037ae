package com.ralrobex.expert.app.filecleaner.ui.photo

import com.ralrobex.expert.app.fc.ui.result.ResultActivity
import app.adapter.PhotoGroupAdapter
import app.adapter.PhotoSimilarAdapter
import app.adapter.SpacerAdapter
import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import app.status.StatusMessage
import app.databinding.LinearBaseBinding
import app.databinding.LottieRowBinding
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.tool.EventLogger
import com.ralrobex.expert.lib.log.Logger2
import com.ralrobex.expert.ultra.battlefield6.R
import l2.FunctionLogger

class PhotoEventHandler(
    private val fragment: PhotoSimilarActivity,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(e: Any?) {
        when (kind) {
            0 -> with(e as PhotoScanOptions) {
                fragment.binding!!.button.visibility =
                    if (mode > 0) View.VISIBLE else View.GONE
                fragment.binding!!.button.text = when {
                    mode > 1 -> fragment.getString(R.string.mg, mode)
                    mode == 1 -> fragment.getString(R.string.mf, mode)
                    else -> fragment.getString(R.string.js)
                }
                fragment.binding!!.checkbox.isChecked = enabled
                if (!silent) {
                    val ada = fragment.binding!!.recycler.adapter
                    ada?.notifyDataSetChanged()
                }
                Logger2.debug(
                    StringDecoder.decode(
                        "",
                        ""
                    ), StringDecoder.decode(
                        "",
                        ""
                    ) + mode + "," + enabled + StringDecoder.decode(
                        "",
                        ""
                    ) + silent
                )
            }
            else -> when (val state = e as ScanState) {
                is ScanState.Elapsed -> {
                    FunctionLogger.log(fragment.getScreenKey())
                    val status = StatusMessage.create(state.selectedSize, fragment.getScreenKey())
                    ResultActivity.Launcher.start(
                        fragment,
                        status,
                        fragment.pageTitle,
                        fragment.source
                    )
                    fragment.finish()
                }
                is ScanState.Idle -> with(fragment.headerBinding.value as LottieRowBinding) {
                    containerLayout.visibility = View.VISIBLE
                    val speed = AnimationUtils.loadAnimation(fragment, R.anim.m)
                    iconImage.startAnimation(speed)
                    AnimationUtils.loadAnimation(fragment, R.anim.a1)
                }
                is ScanState.SimilarResult -> {
                    fragment.resetScanState()
                    fragment.binding!!.scrollView.visibility = View.VISIBLE
                    fragment.binding!!.controls.customView.stopAnim()
                    fragment.binding!!.controls.root.visibility = View.GONE
                    fragment.binding!!.title.setText(if (state.includeAll) R.string.jj else R.string.k_)
                    listOf(fragment.binding!!.checkbox, fragment.binding!!.title).forEach {
                        it.setOnClickListener(PhotoClickListener(fragment, 0))
                    }
                    fragment.binding!!.subtitle.text = state.count.toString()
                    val concatAdapter = ConcatAdapter(
                        listOf(
                            SpacerAdapter()
                        ) + state.categories.mapIndexed { index1, category ->
                            category.mGroupList.mapIndexed { index2, entity ->
                                listOf(
                                    PhotoGroupAdapter(index1 == 0 && index2 == 0).apply {
                                        items = listOf(
                                            entity
                                        )
                                        notifyDataSetChanged()
                                    },
                                    PhotoSimilarAdapter(fragment.itemListener).apply {
                                        items = entity.mItemList
                                        notifyDataSetChanged()
                                    }
                                )
                            }
                        }.flatten().flatten())
                    fragment.binding!!.recycler.adapter = concatAdapter
                    fragment.binding!!.recycler.layoutManager =
                        GridLayoutManager(fragment, 3).apply {
                            spanSizeLookup =
                                PhotoSpanSizeLookup(concatAdapter)
                        }
                    fragment.binding!!.button.setOnClickListener(PhotoClickListener(fragment, 1))
                }
                is ScanState.Done -> {
                    fragment.resetScanState()
                    fragment.binding!!.controls.customView.stopAnim()
                    fragment.binding!!.controls.root.visibility = View.GONE
                    (fragment.resultsBinding.value as LinearBaseBinding).root.visibility =
                        View.VISIBLE
                    FunctionLogger.log(fragment.getScreenKey())
                }
                is ScanState.Scanning -> {}
                is ScanState.Cancelled -> {
                    EventLogger.reportSimple(
                        fragment.pageTitle,
                        fragment.getScreenKey(),
                        fragment.source
                    )
                    fragment.binding!!.controls.customView.playAnim()
                }
            }
        }
    }
}
