package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * A locally stored value: subclasses read, write and remove it in [load], [save] and [clear];
 * [get] and [set] run those on the store's dispatcher.
 */
abstract class FlowBase<T>(private val dispatcher: CoroutineDispatcher) {

    abstract suspend fun load(): T?

    abstract suspend fun save(value: T)

    abstract suspend fun clear()

    suspend fun get(): T? = withContext(dispatcher) { load() }

    suspend fun set(value: T) = withContext(dispatcher) { save(value) }

    /** The stored value, null when there is none. */
    suspend fun fetch(): T? = get()
}
