package unnamed

/** What the deposit screen shows once in a dialog. */
sealed interface DepositEvent {
    data class ShowError(val error: Throwable) : DepositEvent

    /** The details of a method that is paid outside the app. */
    data class OpenPayment(val payment: PendingPayment) : DepositEvent

    /** The deposit went through (the screen shows the deposit's success notice). */
    data object ShowNotice : DepositEvent
}
