package unnamed

import com.pelvevan.app.screens.mainmenu.main.MainViewModel

/**
 * Helper for [MainViewModel] that applies active timer states to its main state.
 */
class MainStateUpdater(
    private val viewModel: MainViewModel
) : suspend (TimerState) -> Unit {
    /**
     * Applies an active timer snapshot to the main state; a missing state stays missing.
     */
    override suspend fun invoke(state: TimerState) {
        // Non-active states leave balanceState untouched. When the current value is null, the safe
        // call writes null back instead of creating a state.
        if (state is TimerState.Active) {
            val liveData = viewModel.balanceState
            val current = liveData.d()
            liveData.j(
                current?.copy(
                    timer = Session2(
                        viewModel.formatDuration(state.elapsedSeconds),
                        viewModel.formatDuration(state.remainingSeconds)
                    )
                )
            )
        }
    }
}
