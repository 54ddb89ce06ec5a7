/*
 * Fetches a pair through the view model's loader repository and stores it as the view model's
 * current pair.
 */
package unnamed

class PairLoaderLambda(
    val outer: SportsbookSessionViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        outer.currentPair = outer.pairLoader.repository.fetchPair()
    }
}
