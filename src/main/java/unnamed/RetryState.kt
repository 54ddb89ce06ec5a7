/*
 * Sealed retry state whose only case, TryAgain, carries no data.
 */
package unnamed

sealed interface RetryState {
    data object TryAgain : RetryState
}
