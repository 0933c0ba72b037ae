package app.transition.callbacks

import android.transition.Transition

object NoOpTransitionCallback4 : (Transition) -> Unit {
    override fun invoke(transition: Transition) {}
}
