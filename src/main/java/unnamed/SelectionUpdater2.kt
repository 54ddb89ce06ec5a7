package unnamed

class SelectionUpdater2(private val owner: RetryButtonViewModel) {
    /**
     * A null selection clears the retry state.
     */
    suspend fun invoke(selection: GeoComplyAttemptData?) {
        owner.retryState.set(selection?.let { RetryButtonViewModel.RetryButtonState(selection.currentAttempt) }
        )
    }
}
