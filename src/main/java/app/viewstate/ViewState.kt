package app.viewstate

import app.model2.AppItem
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.lib.mvi.UiState

sealed class ViewState : UiState {

    class Loading : ViewState()
    class Empty : ViewState()
    class Success(val results: Pair<Int, AppItem>) : ViewState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false

            if (results != other.results) return false

            return true
        }

        override fun hashCode(): Int {
            return results.hashCode()
        }

        override fun toString(): String {
            return StringDecoder.decode("", "") + results + ")"
        }
    }

    class Message(val text: String) : ViewState() {
        override fun toString(): String {
            return StringDecoder.decode("", "") + text + ")"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Message) return false

            if (text != other.text) return false

            return true
        }

        override fun hashCode(): Int {
            return text.hashCode()
        }
    }

}
