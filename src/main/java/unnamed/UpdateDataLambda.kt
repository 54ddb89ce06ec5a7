/*
 * Applies a DataStore registration's pending updates to the cached value, then closes
 * initialization and reports the final state.
 */
package unnamed

public class UpdateDataLambda(private val store: DataStore<Any?>, private val registration: DataStore<Any?>.Registration) {
    public suspend operator fun invoke(): DataState<Any?> {
        val mutex = MutexFactory.create()
        val _tx_isInitialized = booleanArrayOf(false)
        val currentData = arrayOfNulls<Any>(1)
        // The one-slot arrays let the UpdateDataInitializer read and replace the value and the
        // flag that this method later reads.
        currentData[0] = store.fetch(retrieveCachedData = true).value
        val updateDataScope = UpdateDataInitializer(mutex, _tx_isInitialized, currentData, store)
        registration.updates?.forEach { update ->
            update(updateDataScope)
        }
        // Clearing the list keeps the same updates from running again.
        registration.updates = null
        mutex.lock()
        try {
            // Setting the flag under the same lock means a concurrent handle call either finishes
            // first or fails its check afterwards.
            _tx_isInitialized[0] = true
        } finally {
            mutex.unlock()
        }
        val versionInfo = store.versionInfo()
        // A null value hashes to 0 here.
        return DataState(currentData[0].hashCode(), versionInfo.getVersion(), currentData[0])
    }
}
