/*
 * User actions that EnterBonusCodeScreen reports to EnterBonusCodeViewModel.onEvent.
 */
package com.pelvevan.app.screens.mainmenu.main.bonus.bonuscode

sealed interface EnterBonusCodeEvent {
    data class CodeChanged(val code: String) : EnterBonusCodeEvent
    data object RedeemClicked : EnterBonusCodeEvent
}
