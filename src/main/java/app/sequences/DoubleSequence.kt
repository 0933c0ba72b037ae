package app.sequences

/**
 * Placeholder sequence type; iterating it always throws.
 */
internal class DoubleSequence : Sequence<Double> {
    /**
     * Iterating always throws NullPointerException, so any sequence operation fails immediately.
     */
    override fun iterator(): Iterator<Double> {
        throw NullPointerException()
    }
}
