package unnamed

/**
 * Login screen actions.
 */
sealed interface LoginAction {
    /**
     * Open a web OAuth URL.
     */
    data class OpenWebOAuth(val url: String) : LoginAction

    /**
     * Listen for a one-time SMS code.
     */
    data object ListenForSmsCode : LoginAction

    /**
     * Login as existing customer with [code] and [method].
     */
    data class ExistingCustomerLogin(
        val code: String,
        val method: DynamicIdType,
    ) : LoginAction

    /** Show the close dialog. */
    data object ShowCloseDialog : LoginAction
}
