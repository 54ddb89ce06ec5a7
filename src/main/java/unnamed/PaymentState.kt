package unnamed

/** The lobby's payment state (HomeViewModel.paymentState). */
sealed interface PaymentState {
    /** Deposits wait for account verification. */
    object AccountVerificationRequired : PaymentState
}
