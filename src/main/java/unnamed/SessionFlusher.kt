/*
 * A contract for suspending flush and awaitSync operations on a session.
 */
package unnamed

interface SessionFlusher {
    suspend fun flush()

    suspend fun awaitSync()
}
