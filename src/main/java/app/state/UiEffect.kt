package app.state

import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.lib.mvi.UiModel

/**
 * User interface side effects.
 */
sealed class UiEffect : UiModel {

    class EmptyEffect : UiEffect()

    data class ToastEffect(val text: String) : UiEffect() {
        override fun toString(): String =
            StringDecoder.decode("", "") + text + ')'
    }

    data class VisibilityEffect(val visible: Boolean): UiEffect() {
        constructor(): this(false)

        override fun toString(): String =
            StringDecoder.decode("", "") + visible + ')'
    }

}
