/*
 * Suspend callable that reads the current status and emits the matching screen event.
 */
package unnamed

import kotlinx.coroutines.flow.first

class LoadCacheLambda(private val viewModel: HomeViewModel) {

    suspend operator fun invoke() {
        val flow = viewModel.flowMapper.flow()
        // first suspends for one value and then stops collecting.
        val status = flow.first()
        // The status selects one of the three events passed in.
        viewModel.eventFlow.emit(
            value = AppHelpers.selectByFlag(
                status,
                HomeViewModel.ScreenEvent.WithdrawalEvent,
                HomeViewModel.ScreenEvent.WithdrawalsBlockedEvent,
                HomeViewModel.ScreenEvent.VerificationEvent
            )
        )
    }
}
