package com.pelvevan.casino.ui.screens.game

/**
 * Actions the game screen and its toolbar send to its view model's handleAction.
 */
sealed interface GameAction {
    data object Balance : GameAction
    data object Login : GameAction
    data object Register : GameAction
    data object Favorite : GameAction
    data object Close : GameAction
    data object Home : GameAction
    data object Cashout : GameAction
    data object Deposit : GameAction
}
