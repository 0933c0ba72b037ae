package app.listener

/** Told when an app in a selection list is ticked or unticked. */
interface SelectionListener {
    /**
     * packageName may be null; checked is the new state.
     */
    fun onSelectionChanged(packageName: String?, checked: Boolean)
}
