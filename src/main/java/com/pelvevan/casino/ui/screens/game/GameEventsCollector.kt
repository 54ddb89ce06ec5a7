package com.pelvevan.casino.ui.screens.game

import kotlinx.coroutines.flow.FlowCollector
import unnamed.SessionDialogState

class GameEventsCollector(
    private val viewModel: GameViewModel
) {
    /**
     * Suspends for as long as the session warnings' flow stays open; each dialog type it emits is
     * routed through GameEventEmitter.
     */
    suspend fun collect() {
        viewModel.sessionTimeoutWarnings.observe()
            .collect(GameEventEmitter(viewModel))
    }

    // An expired session closes the game; every other dialog is handed to the dialog state.
    class GameEventEmitter(
        private val viewModel: GameViewModel
    ) : FlowCollector<SessionDialogState?> {

        override suspend fun emit(value: SessionDialogState?) {
            // Only the session-expired dialog is turned into navigation, so it never reaches the
            // dialog state.
            if (value == SessionDialogState.SESSION_EXPIRED_DIALOG) {
                viewModel.navigationEvents.setValue(GameViewModel.NavigationEvent.Close)
            } else {
                viewModel.dialogState.post(value)
            }
        }
    }
}
