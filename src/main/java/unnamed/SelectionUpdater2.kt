/*
 * Posts a RetryButtonState built from the attempt's currentAttempt to retryState. When no attempt
 * data arrives, it posts null instead.
 */
package unnamed

/** Collects the GeoComply attempts into [RetryButtonViewModel.retryState]. */
typealias RetryAttemptsCollector = SelectionUpdater2

class SelectionUpdater2(private val owner: RetryButtonViewModel) {
    suspend fun invoke(selection: GeoComplyAttemptData?) {
        owner.retryState.postValue(selection?.let { RetryButtonViewModel.RetryButtonState(selection.currentAttempt) }
        )
    }
}
