package app.clean.ui

import android.animation.Animator
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.fc.helper.CleanHelper
import com.ralrobex.expert.lib.log.Logger2

class ScanCallback(private val presenter: TrashPresenter) : CleanHelper.ClearListener {

    override fun onFinish2(empty: Boolean) {
        presenter.activity!!.binding!!.toolbarInclude.animationView.repeatCount = 1
        presenter.activity!!.binding!!.toolbarInclude.animationView.addAnimatorListener(AnimationEndListener(presenter, empty))
    }

    override fun onStart2() {
        Logger2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""))
    }

    class AnimationEndListener(private val presenter: TrashPresenter, private val finished: Boolean) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            Logger2.debug(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""))
            presenter.setProgress(presenter.getTotalSize(), finished)
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationStart(animation: Animator) {}
    }
}
