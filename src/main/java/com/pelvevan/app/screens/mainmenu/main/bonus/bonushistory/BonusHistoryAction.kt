/*
 * The actions the bonus history screen sends to its view model; Refresh is the only one.
 */
package com.pelvevan.app.screens.mainmenu.main.bonus.bonushistory

sealed interface BonusHistoryAction {
    data object Refresh : BonusHistoryAction
}
