package unnamed

/** The account data the web view content and responsible gaming screens read. */
class AccountService {
    /** The operator's content API; the web pages' addresses per language come with its constants. */
    val api: PromotionApi get() = org.koin.mp.KoinPlatform.getKoin().get()

    /** The account's own switches; the responsible-gaming menu turns account closure on. */
    val accountClient = AccountClient()

    class AccountClient {
        var closureEnabled = false
            private set

        fun setClosureEnabled(enabled: Boolean) {
            closureEnabled = enabled
        }
    }
}
