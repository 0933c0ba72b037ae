package app.clean.ui

import android.animation.Animator
import android.view.animation.AnimationUtils
import app.databinding.BaseToolbarBinding
import com.ralrobex.expert.app.main.adapter.VideoItem
import com.ralrobex.expert.ultra.battlefield6.R
import com.qihoo.cleandroid.sdk.i.videoclear.ICallbackVideoClear
import com.qihoo.cleandroid.sdk.i.videoclear.VideoInfo

class VideoDeleteCallback(@JvmField val page: VideoClearPage, @JvmField val selected: MutableList<VideoItem>) : ICallbackVideoClear {
    override fun onStart() {
    }

    override fun onProgress(i: Int, i1: Int, videoInfo: VideoInfo) {
    }

    override fun onFinished(i: Int) {
        if (!page.isBound()) {
            return
        }

        val activity = page.activity
        if (activity!!.isFinishing) {
            return
        }

        if (selected.size != 0 && page.categories!!.size != 0) {
            for (category in page.categories!!) {
                category.items.removeAll(selected)
            }

            // recount size and selection of every category after the deletion
            if (page.categories!!.size != 0) {
                for (category in page.categories!!) {
                    category.count = category.items.size
                    category.totalSize = 0L
                    category.allSelected = false
                    category.selectedCount = 0
                    for (item in category.items) {
                        category.totalSize += item.info.size
                        if (item.info.isSelected) {
                            category.selectedCount++
                        }
                    }
                    if (category.selectedCount != 0 && category.selectedCount == category.items.size) {
                        category.allSelected = true
                    }
                }
            }
        }

        val trashImage = (activity.binding!! as BaseToolbarBinding).itemBinding.iconImage
        val animation = AnimationUtils.loadAnimation(activity, R.anim.m)
        trashImage.startAnimation(animation)
        (activity.binding!! as BaseToolbarBinding).itemBinding.animationView!!.setRepeatCount(1)
        (activity.binding!! as BaseToolbarBinding).itemBinding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                page.activity!!.completeAfter(page.selectedSize)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }
}
