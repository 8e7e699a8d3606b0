/*
 * Implements Kotlin's Lazy with double-checked locking. The first read of value runs the
 * initializer under a lock, and later reads return the cached result without locking. A volatile
 * field holding the UninitializedValue sentinel marks whether a value exists. Serialization writes
 * a SerializedValue carrying only the computed value.
 */
package unnamed

import java.io.Serializable

class SynchronizedLazy<T>(initializer: () -> T, lock: Any? = null) :
    Lazy<T>, Serializable {
    /**
     * Cleared after a successful run so captured state can be collected; if the initializer
     * throws, it stays set and a later read retries.
     */
    private var initializer: (() -> T)? = initializer

    /**
     * Volatile so a thread that sees a stored value outside the lock also sees it fully published.
     */
    @Volatile
    private var _value: Any? = UninitializedValue

    // Without an explicit lock the instance itself is the monitor
    private val lock: Any = lock ?: this

    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }
            return synchronized(lock) {
                // Rechecked under the lock because another thread may have initialized while this
                // one waited.
                val _v2 = _value
                if (_v2 !== UninitializedValue) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    val typedValue = initializer!!()
                    _value = typedValue
                    initializer = null
                    typedValue
                }
            }
        }

    /**
     * Non-blocking, so it can report false while another thread is mid-initialization.
     */
    override fun isInitialized(): Boolean = _value !== UninitializedValue

    override fun toString(): String {
        return if (isInitialized()) value.toString() else "Lazy value not initialized yet."
    }

    /**
     * Reading value here forces initialization, so neither the initializer nor the lock is
     * serialized.
     */
    private fun writeReplace(): Any = SerializedValue(value)
}
