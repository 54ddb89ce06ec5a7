/*
 * Collects the view model's sessionState and moves it forward. SessionStateCollector refreshes the
 * session, reports when the result is Finished, and writes the result back into the same flow. So
 * an Active result, once emitted again, leads to another refresh.
 */
package unnamed

class ObserveSessionLambda(
    private val viewModel: AccountSettingsViewModel
) {
    suspend operator fun invoke() {
        viewModel.sessionState.collect(
            SessionStateCollector(
                viewModel = viewModel,
            )
        )
    }

    internal class SessionStateCollector(
        private val viewModel: AccountSettingsViewModel,
    ) : FlowCollector<TimerState?> {
        override suspend fun emit(value: TimerState?) {
            handleState(value)
        }

        private suspend fun handleState(
            value: TimerState?
        ) {
            // Active waits 1000 ms before refreshing, giving about one refresh per second. Null
            // refreshes at once. Stopped and Finished return without reporting or writing
            // anything.
            val newState = when (value) {
                is TimerState.Active -> {
                    delay(1_000)
                    viewModel.refreshSession()
                }

                TimerState.Stopped, TimerState.Finished -> return

                null -> {
                    viewModel.refreshSession()
                }
            }

            if (newState is TimerState.Finished) {
                viewModel.statusReporter.report(
                    ExclusionReason.SESSION_ENDED_LIMITS_REACHED
                )
            }
            viewModel.sessionState.value = newState
        }
    }
}
