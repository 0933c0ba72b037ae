package app.sequences

/**
 * Placeholder sequence type; iterating it always throws.
 */
internal class LongSequence : Sequence<Long> {
    /**
     * Iterating always throws NullPointerException, so any sequence operation fails immediately.
     */
    override fun iterator(): Iterator<Long> {
        throw NullPointerException()
    }
}
