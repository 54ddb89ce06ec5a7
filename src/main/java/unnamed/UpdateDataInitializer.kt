/*
 * Handles an updateData call made while a DataStore is still initializing. It shares the mutex,
 * the one-slot flag array and the one-slot data array with the lambda that creates it. Under the
 * lock it rejects calls once the flag is set, applies the runner to the current value, and saves
 * and records the result only if it changed.
 */
package unnamed

public class UpdateDataInitializer(
    private val mutex: MutexLock,
    private val _tx_isInitialized: BooleanArray,
    private val currentData: Array<Any?>,
    private val store: DataStore<Any?>,
) : SuspendRequestHandler<Any?> {
    override public suspend fun handle(runner: ConditionalRunner): Any? {
        mutex.lock()
        try {
            check(!_tx_isInitialized[0]) { "InitializerApi.updateData should not be called after initialization is complete." }
            val value = runner(currentData[0])
            // The comparison uses equals, so a runner that returns an equal value skips both the
            // save and the update.
            if (value != currentData[0]) {
                store.saveValue(value, allowOverwrite = false)
                currentData[0] = value
            }
            return currentData[0]
        } finally {
            mutex.unlock()
        }
    }
}
