/*
 * Reacts to the end of a duplicate-file clear by letting the header animation run one more repeat.
 * Once that animation ends, it reports the cleared amount through setProgress, using the
 * selectedSize that startClear summed before clearing. Start and progress callbacks are ignored.
 */
package app.clean.ui

import android.animation.Animator
import app.databinding.BaseContentBinding
import com.qihoo.cleandroid.sdk.i.repeatfileclear.ICallbackRepeatFileClear
import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileInfo

class ClearFinishListener(val owner: RepeatFileController) : ICallbackRepeatFileClear {
    override fun onFinished(result: Int) {
        (owner.activity!!.binding!! as BaseContentBinding).header.animationView.repeatCount = 1
        (owner.activity!!.binding!! as BaseContentBinding).header.animationView.addAnimatorListener(
            ClearAnimatorListener(owner)
        )
    }

    override fun onStart() {}
    override fun onProgress(current: Int, total: Int, info: RepeatFileInfo) {}

    class ClearAnimatorListener(val owner: RepeatFileController) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            // selectedSize holds the total of the infos passed to clear; for example, sizes 3000
            // and 1000 give 4000.
            owner.setProgress(owner.selectedSize, false)
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }
}
