package unnamed

/** The account data the web view content and responsible gaming screens read. */
class AccountService {
    /** The operator's content API; the web pages' addresses per language come with its constants. */
    val api: PromotionApi get() = org.koin.mp.KoinPlatform.getKoin().get()
}
