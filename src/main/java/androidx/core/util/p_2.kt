package androidx.core.util

object p_2 : (Any?, Any?) -> Int {
    override operator fun invoke(p1: Any?, p2: Any?): Int {
        return 1
    }
}
