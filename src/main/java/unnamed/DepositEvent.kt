package unnamed

/** What the deposit screen shows once in a dialog. */
sealed interface DepositEvent {
    data class ShowError(val error: Throwable) : DepositEvent

    /** The details of a method that is paid outside the app. */
    data class OpenPayment(val payment: PendingPayment) : DepositEvent

    /** A deposit needs a payment method first. */
    data object ShowNotice : DepositEvent
}
