package kotlin.collections.builders

import kotlin.collections.k_2

internal abstract class a_2<E, K, V> : k_2<E>() where E : Map.Entry<K, V> {
    abstract fun b(entry: Map.Entry<K, V>): Boolean

    final override fun contains(element: E): Boolean {
        return b(element)
    }

    open fun c(entry: Map.Entry<*, *>): Boolean {
        @Suppress("UNCHECKED_CAST")
        return super.remove(entry as E)
    }

    final override fun remove(element: E): Boolean {
        return c(element)
    }
}
