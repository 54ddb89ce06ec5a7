package com.pelvevan.app.screens.auth.enter2faCode

/** What the player does on the two-factor code screen; Enter2faCodeViewModel.handleAction takes each. */
internal sealed interface Action {
    data class ChangeCode(val code: String) : Action
    data object Send : Action
    data object Close : Action
    data object ResendCode : Action
    data class ConfirmCode(val code: String) : Action
    data object StartResendTimer : Action
}
