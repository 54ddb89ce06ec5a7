package unnamed

/**
 * The addresses the cashier sends the player back to after a deposit: the app's deposit deep
 * links. The deposit web view and the deposit screen recognise them by these prefixes.
 */
object DepositUrls {
    private const val BASE = "pelvevanapp://deposit/"

    const val successUrl = BASE + "success"
    const val cancelUrl = BASE + "cancel"
    const val errorUrl = BASE + "failure"

    /** Back to the app without a result (the player left the cashier). */
    const val backUrl = BASE + "return"
}
