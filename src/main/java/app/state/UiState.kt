package app.state

import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.lib.mvi.UiModel

/**
 * User interface states.
 */
sealed class UiState : UiModel {

    object IdleState : UiState() {
        override fun equals(other: Any?): Boolean = this === other || other is IdleState

        override fun hashCode(): Int = 1876408233

        override fun toString(): String = StringDecoder.decode("", "")
    }

    data class MessageState(val message: String) : UiState() {
        override fun toString(): String =
            StringDecoder.decode("", "") + message + ')'
    }

    data class ErrorState(val message: String) : UiState() {
        override fun toString(): String =
            StringDecoder.decode("", "") + message + ')'
    }

}
