/*
 * Keeps one value in memory in front of a slower store that subclasses reach through fetch, update
 * and clear. getCached returns the memory copy unless it is null or an empty collection or map.
 * Otherwise it runs fetch on the IO dispatcher and keeps any non-null result. setCached and reset
 * change the memory copy first, then pass the change to the store on IO.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Deprecated(message = "")
abstract class BaseHolder<T> {
    @Volatile
    @JvmField
    var cachedData: T? = null

    abstract fun fetch(): T?

    suspend fun getCached(): T? {
        var result = cachedData

        // Empty collections, maps and sets count as not cached
        if (result is Collection<*> && result.isEmpty() || result is Map<*, *> && result.isEmpty() || result is Set<*> && result.isEmpty()) {
            result = null
        }

        if (result != null) {
            return result
        }

        val fetchedData = withContext(Dispatchers.IO) {
            fetch()
        }
        if (fetchedData != null) {
            cachedData = fetchedData
            return fetchedData
        }
        // A null fetch leaves cachedData unchanged.
        return null
    }

    abstract fun clear(): Unit

    abstract fun update(newValue: T?): Unit

    suspend fun setCached(data: T?) {
        cachedData = data

        withContext(Dispatchers.IO) {
            update(data)
        }
    }

    suspend fun reset() {
        cachedData = null

        withContext(Dispatchers.IO) {
            clear()
        }
    }
}
