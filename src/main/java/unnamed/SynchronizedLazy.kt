/*
 * A thread-safe lazy value that runs its initializer at most once, under the given lock or under
 * itself when no lock is given.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.Serializable
import kotlin.UNINITIALIZED_VALUE

class SynchronizedLazy<T>(
    initializer: () -> T,
    lock: Any? = null
) :
    Lazy<T>, Serializable {
    private var initializer: (() -> T)? = null

    @Volatile
    private var _value: Any? = null
    private val lock: Any

    init {
        this.initializer = initializer
        _value = UNINITIALIZED_VALUE
        this.lock = lock ?: this
    }

    override val value: T
        get() {
            // This fast path reads the volatile field without locking; once the value is set, the
            // field never returns to the sentinel.
            val cachedValue: Any? = _value
            if (cachedValue !== UNINITIALIZED_VALUE) {
                @Suppress("UNCHECKED_CAST")
                return cachedValue as T
            }
            return synchronized(lock) {
                var lockedValue: Any? = _value
                // The check is repeated under the lock because another thread may have set the
                // value since the first read.
                if (lockedValue === UNINITIALIZED_VALUE) {
                    // If the initializer throws, the field keeps the sentinel and the initializer
                    // is kept, so the next access tries again.
                    lockedValue = initializer!!.invoke()
                    _value = lockedValue
                    initializer = null
                }
                @Suppress("UNCHECKED_CAST")
                lockedValue as T
            }
        }

    override fun isInitialized(): Boolean {
        return _value !== UNINITIALIZED_VALUE
    }

    override fun toString(): String {
        // Checks isInitialized first, so printing never triggers initialization.
        return if (isInitialized()) value.toString() else "Lazy value not initialized yet."
    }
}
