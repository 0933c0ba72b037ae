package app.sequences

/**
 * Placeholder sequence type; iterating it always throws.
 */
internal class IntSequence : Sequence<Int> {
    /**
     * Iterating always throws NullPointerException, so any sequence operation fails immediately.
     */
    override fun iterator(): Iterator<Int> {
        throw NullPointerException()
    }
}
