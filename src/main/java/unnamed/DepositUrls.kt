package unnamed

/**
 * The addresses the cashier sends the player back to after a deposit: the app's deposit deep
 * links. The deposit web view and the deposit screen recognise them by these prefixes.
 */
object DepositUrls {
    // Under the app's deposit link (deposit_url), which the deep link filter takes in.
    private const val BASE = "https://app.pelvevan.test/deposit/"

    const val successUrl = BASE + "success"
    const val cancelUrl = BASE + "cancel"
    const val errorUrl = BASE + "failure"

    /** Back to the app without a result (the player left the cashier). */
    const val backUrl = BASE + "return"
}
