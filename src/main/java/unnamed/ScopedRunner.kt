/*
 * Suspending contract that runs a block given a string argument and returns its result.
 */
package unnamed

interface ScopedRunner {
    suspend fun<T> execute(argument: String, block: Function1<Any?, T>): T
}
