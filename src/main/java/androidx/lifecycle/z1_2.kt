package androidx.lifecycle

/**
 * A function that always fails when invoked.
 */
class z1_2 protected constructor() : () -> Any {
    /**
     * Every call throws, so this never returns a value.
     */
    override operator fun invoke(): Any {
        throw NullPointerException()
    }
}
