package app.sequences

/**
 * Placeholder sequence type; iterating it always throws.
 */
internal class ObjectSequence : Sequence<Any> {
    /**
     * Iterating always throws NullPointerException, so any sequence operation fails immediately.
     */
    override fun iterator(): Iterator<Any> {
        throw NullPointerException()
    }
}
