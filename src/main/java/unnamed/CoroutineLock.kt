/*
 * Declares a closeable lock that runs suspend blocks exclusively and has its own exception type.
 */
package unnamed

interface CoroutineLock : AutoCloseable {

    suspend fun  runExclusive(
        isNonReentrant: Boolean,
        block: suspend (Any?) -> Any?
    ): Any

    class LockException : Throwable()
}
