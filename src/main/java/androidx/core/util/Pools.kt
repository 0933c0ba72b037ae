package androidx.core.util

class Pools {
    interface Pool<T : Any> {
        /**
         * Acquire an object from the pool.
         *
         * @return An object from the pool if available, else `null`.
         */
        fun acquire(): T?

        /**
         * Returns whether the instance was successfully released
         *
         * @param instance The instance to release.
         * @return True if the instance was released to the pool
         */
        fun release(instance: T): Boolean
    }

    open class SimplePool<T : Any>(
        maxPoolSize: Int
    ) : Pool<T> {
        private val pool: Array<Any?>
        private var size = 0

        init {
            pool = if (maxPoolSize <= 0) {
                throw IllegalArgumentException("The max pool size must be > 0".toString())
            } else {
                arrayOfNulls(maxPoolSize)
            }
        }

        override fun acquire(): T? {
            if (size > 0) {
                val index: Int = --size
                val instance = pool[index]
                pool[index] = null
                @Suppress("UNCHECKED_CAST")
                return instance as T
            }
            return null
        }

        override fun release(instance: T): Boolean {
            val any = size.let { i ->
                val pool1 = pool
                for (j in 0..<i) {
                    if (pool1[j] === instance) {
                        return@let i
                    }
                }
                -1
            }
            if (any != -1) {
                throw IllegalStateException("Already in the pool!".toString())
            }
            return size.let { i ->
                val pool1: Array<Any?> = pool
                if (i < pool1.size) {
                    pool1[i] = instance
                    size = i + 1
                    true
                } else false
            }
        }
    }

    open class SynchronizedPool<T : Any>(maxPoolSize: Int) : SimplePool<T>(maxPoolSize) {
        private val lock = Any()
        final override fun acquire() = synchronized(lock) {
            super.acquire()
        }

        final override fun release(instance: T) = synchronized(lock) {
            super.release(instance)
        }
    }

}
