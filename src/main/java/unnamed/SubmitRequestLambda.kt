package unnamed

class SubmitRequestLambda(
    val owner: AppsFlyerTracker,
    val first: String,
    val second: String,
) {
    suspend fun invoke(scope: ScopeHandle) {
        // Packs both strings into one request for the deep-link router.
        owner.deepLinkRouter.submit(DeepLinkRequest(first, second))
    }
}
