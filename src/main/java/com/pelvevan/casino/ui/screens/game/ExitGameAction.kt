/*
 * Closes the game by posting Close to the view model's navigation events.
 */
package com.pelvevan.casino.ui.screens.game

class ExitGameAction(private val viewModel: GameViewModel) {

    suspend operator fun invoke() {
        viewModel.navigationEvents.setValue(GameViewModel.NavigationEvent.Close)
    }
}
