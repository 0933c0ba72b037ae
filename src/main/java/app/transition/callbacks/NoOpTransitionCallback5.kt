package app.transition.callbacks

import android.transition.Transition

object NoOpTransitionCallback5 : (Transition) -> Unit {
    override fun invoke(transition: Transition) {}
}
