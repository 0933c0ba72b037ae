package app.transition.callbacks

import android.transition.Transition

object NoOpTransitionCallback2 : (Transition) -> Unit {
    override fun invoke(transition: Transition) {}
}
