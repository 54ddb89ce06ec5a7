/*
 * Outcome of a load: not yet run, succeeded, or failed with a message.
 */
package unnamed

sealed interface LoadResult {
    data object Default : LoadResult
    data object Success : LoadResult
    data class Failure(val message: String) : LoadResult
}
