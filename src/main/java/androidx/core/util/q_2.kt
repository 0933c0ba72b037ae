package androidx.core.util

object q_2 : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        return null
    }
}
