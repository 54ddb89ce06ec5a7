/*
 * Keeps AutoCloseable resources, some under string keys and some unkeyed, and closes them all when
 * clear is called. Both collections are changed under one shared lock. After clear, any new
 * resource is closed at once instead of stored. Close failures go to ExceptionReporter rather than
 * being thrown, so one failing resource does not stop the rest. The constructors that take a scope
 * store a closer for its coroutine context under one fixed key.
 */
package unnamed

import java.util.LinkedHashMap
import java.util.LinkedHashSet

class ClosingViewModel {
    private val keyToCloseable: MutableMap<String, AutoCloseable> = LinkedHashMap()
    private val closeables: MutableSet<AutoCloseable> = LinkedHashSet()
    @Volatile
    private var isCleared = false
    private val lock = SyncLock()

    constructor(vararg closeables: AutoCloseable) {
        this.closeables.addAllArray(elements = closeables)
    }

    constructor(scope: CoroutineScopeOwner, vararg closeables: AutoCloseable) {
        this.closeables.addAllArray(elements = closeables)
        setCloseable(
            "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY",
            CoroutineScopeCloser(scope.coroutineContext)
        )
    }

    constructor(scope: CoroutineScopeOwner) {
        setCloseable(
            "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY",
            CoroutineScopeCloser(scope.coroutineContext)
        )
    }

    constructor()

    fun addCloseable(closeable: AutoCloseable) {
        if (isCleared) {
            closeQuietly(closeable)
            return
        }
        synchronized(lock) { closeables.add(element = closeable) }
    }

    /**
     * Replacing a key closes the closeable stored there before, after the lock is released. A new
     * key yields null, which closeQuietly ignores.
     */
    fun setCloseable(key: String, closeable: AutoCloseable) {
        if (isCleared) {
            closeQuietly(closeable)
            return
        }
        var oldCloseable: AutoCloseable? = null
        synchronized(lock) {
            oldCloseable = keyToCloseable.put(key = key, value = closeable)
        }
        closeQuietly(oldCloseable)
    }

    /**
     * Called by the owner when it is cleared: every stored closeable is closed, and any added
     * later is closed at once.
     */
    fun clear() {
        if (isCleared) return
        // Set before taking the lock, so later add and set calls close their argument rather than
        // store it.
        isCleared = true
        synchronized(lock) {
            // Keyed closeables close first, then unkeyed ones, each in insertion order.
            for (closeable in keyToCloseable.values) closeQuietly(closeable)
            for (closeable in closeables) closeQuietly(closeable)
        }
    }

    companion object {
        fun closeQuietly(closeable: AutoCloseable?) {
            try {
                closeable?.close()
            } catch (e: Exception) {
                ExceptionReporter.report(e)
            }
        }
    }
}
