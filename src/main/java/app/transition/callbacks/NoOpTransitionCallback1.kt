package app.transition.callbacks

import android.transition.Transition

object NoOpTransitionCallback1 : (Transition) -> Unit {
    override fun invoke(transition: Transition) {}
}
