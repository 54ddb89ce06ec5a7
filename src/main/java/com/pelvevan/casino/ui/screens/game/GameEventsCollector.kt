package com.pelvevan.casino.ui.screens.game

import unnamed.DialogType
import unnamed.FlowOperators
import unnamed.ValueCollector

class GameEventsCollector(
    private val viewModel: GameViewModel
) {
    /**
     * Suspends for as long as the logger's event flow stays open; each dialog type it emits is
     * routed through GameEventEmitter.
     */
    suspend fun collect() {
        viewModel.resultLogger.events().flow
            .collect(FlowOperators.Collector(GameEventEmitter(viewModel)))
    }

    // An expired session closes the game; every other dialog is handed to the dialog state.
    class GameEventEmitter(
        private val viewModel: GameViewModel
    ) : ValueCollector<DialogType> {

        override suspend fun emit(value: DialogType) {
            // Only the session-expired dialog is turned into navigation, so it never reaches the
            // dialog state.
            if (value == DialogType.SESSION_EXPIRED_DIALOG) {
                viewModel.navigationEvents.send(GameViewModel.NavigationEvent.CloseEvent)
            } else {
                viewModel.dialogState.post(value)
            }
        }
    }
}
