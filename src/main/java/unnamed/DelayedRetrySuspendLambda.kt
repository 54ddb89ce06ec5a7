package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce

/**
 * Suspend lambda applying a 500 ms timing to the view model's address history.
 */
class DelayedRetrySuspendLambda(
    val viewModel: AddressFormViewModel
) : suspend () -> Flow<String> {
    /**
     * The 500 ms value is passed straight to Timing.delayed, applied to the address history.
     */
    override suspend fun invoke(): Flow<String> = viewModel.addressHistory.debounce(500L)
}
