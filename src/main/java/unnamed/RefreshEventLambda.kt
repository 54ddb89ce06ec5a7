/*
 * Emits EnterPinEvent on the home view model's event flow. The coroutine scope argument is not
 * used.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class RefreshEventLambda(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(lambda: CoroutineScope) {
        viewModel.eventFlow.emit(HomeViewModel.ScreenEvent.EnterPinEvent)
    }
}
