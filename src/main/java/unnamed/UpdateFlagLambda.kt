/*
 * Sets the view model's isLoading flag to the given value. It retries compareAndSet until no other
 * update slips in between reading the state and writing it.
 */
package unnamed

internal class UpdateFlagLambda(private val viewModel: SetUserLimitsViewModel) {
    private var isEnabled = false

    suspend operator fun invoke(value: Boolean) {
        isEnabled = value
        val state = viewModel.state
        while (true) {
            val current = state.value
            if (state.compareAndSet(current, (current as SetUserLimitsViewModel.UiState).copy(isLoading = isEnabled))) break
        }
    }

}
