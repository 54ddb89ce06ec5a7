/*
 * User actions the responsible-gaming dialog reports through its onAction callback, which the
 * screen wires to the view model's handleAction.
 */
package com.pelvevan.app.screens.auth.responsiblegaming

sealed interface ResponsibleGamingDialogAction {
    data object HeaderClicked : ResponsibleGamingDialogAction
    data object PlayLimitsClicked : ResponsibleGamingDialogAction
    data object Close : ResponsibleGamingDialogAction
    data object UnderstandClicked : ResponsibleGamingDialogAction
}
