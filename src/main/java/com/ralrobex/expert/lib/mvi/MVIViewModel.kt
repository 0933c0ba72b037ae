package com.ralrobex.expert.lib.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * @description
 * based on MVI(model-view-intent) design pattern
 * @detail
 *          #### state flow: return a state flow object
 *          #### onStateChanged: emit a new state to state flow
 *          #### intent flow: consume intent from child Activity
 *          #### abstract createInitialState: return an initial state
 *          #### abstract onHandleIntent: handle intent which is relay on the child Activity
 */
abstract class MVIViewModel<STATE: UiEvent, INTENT: UiState>: ViewModel() {

    /**
     * Lazy so createInitialState is not called until the flow is first read, after subclass
     * construction.
     */
    val stateFlow by lazy { MutableStateFlow(createInitialState()) }
    val state: MutableStateFlow<STATE> get() = stateFlow
    /**
     * Rendezvous channel: send suspends until the collector takes the intent, so dispatches queue
     * as coroutines.
     */
    protected val intentChannel = Channel<INTENT>()
    private val intentFlow = intentChannel.receiveAsFlow()

    abstract fun createInitialState(): STATE
    protected fun onStateChanged(state: STATE) {
        viewModelScope.launch {
            stateFlow.emit(state)
        }
    }

    fun dispatchIntent(intent: INTENT) {
        viewModelScope.launch {
            intentChannel.send(intent)
        }
    }

    private fun handleIntent() {
        viewModelScope.launch(Dispatchers.Main) {
            // Two equal intents in a row are dropped, so resending the same intent has no effect.
            intentFlow.distinctUntilChanged().collect {
                onHandleIntent(it)
            }
        }
    }

    abstract suspend fun onHandleIntent(intent: INTENT)

    /**
     * Runs during base construction, before subclass fields are set; onHandleIntent runs later, on
     * the main dispatcher.
     */
    init {
        handleIntent()
    }

}
