package events

/** A source of events; its listener is told of each one. */
interface EventSource {
    /**
     * A fun interface, so a Kotlin lambda can stand in for the listener.
     */
    fun interface Listener {
        fun onEvent()
    }
}
