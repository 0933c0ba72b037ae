package androidx.core.util

object r_2 : (Boolean, Any?, Any?, Any?) -> Unit {
    override operator fun invoke(p1: Boolean, p2: Any?, p3: Any?, p4: Any?) {
    }
}
