package app.clean.ui

/**
 * Sorts with a two-argument function that returns a compareTo result ([RepeatGroupComparator],
 * [ReducerFunction]); [kind] tells which list the caller sorts.
 */
class FileHelper(private val compareFunction: (Any, Any) -> Any?, val kind: Int) : Comparator<Any?> {
    /**
     * Both arguments must be non-null and the function must return an Int; otherwise this throws.
     */
    override fun compare(a: Any?, b: Any?): Int = compareFunction(a!!, b!!) as Int
}
