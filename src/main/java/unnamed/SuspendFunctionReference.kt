/*
 * Passes the held connection and the block to SuspendDispatcher.dispatch and returns its result.
 */
package unnamed

class SuspendFunctionReference(private val connection: ConnectionHolder) {
    suspend operator fun invoke(block: (Any?) -> Any?): Any? {
        return SuspendDispatcher.dispatch(connection, block)
    }
}
