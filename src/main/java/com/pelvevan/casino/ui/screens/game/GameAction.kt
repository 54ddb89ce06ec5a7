package com.pelvevan.casino.ui.screens.game

/**
 * Actions the game screen sends to its view model's handleAction.
 */
sealed interface GameAction {
    data object Balance : GameAction
    data object Login : GameAction
    data object Register : GameAction
    data object Favorite : GameAction
    data object Close : GameAction
}
