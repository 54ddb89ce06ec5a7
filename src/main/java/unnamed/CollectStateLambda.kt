package unnamed

/**
 * Suspend lambda that stores the token of each collected config on the view model.
 */
internal class CollectStateLambda(
    private val `this$0`: SportsbookSessionViewModel,
) {
    suspend fun invoke(state: SessionConfig) {
        // Each collected config overwrites the token, so the latest one wins.
        `this$0`.sessionToken = state.token
    }
}
