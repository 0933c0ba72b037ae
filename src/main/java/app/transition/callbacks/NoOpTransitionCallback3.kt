package app.transition.callbacks

import android.transition.Transition

object NoOpTransitionCallback3 : (Transition) -> Unit {
    override fun invoke(transition: Transition) {}
}
