/*
 * Teardown run as a no-argument function: passes the holder's coroutine scope to Flows.cancel,
 * calls stop(), then closes the primary connection and the secondary one if non-null.
 */
package unnamed

class ShutdownFunction(private val holder: ConnectionHolder) : Function0<Unit> {
    override fun invoke() {
        Flows.cancel(this.holder.coroutineScope, null)
        this.holder.stop()
        this.holder.connectionManager.primary.close()
        this.holder.connectionManager.secondary?.close()
    }
}
