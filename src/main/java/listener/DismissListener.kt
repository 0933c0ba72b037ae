package listener

/** Told when a dialog goes away. */
fun interface DismissListener {
    /**
     * It has one method, so a lambda can serve as the listener.
     */
    fun onDismiss()
}
