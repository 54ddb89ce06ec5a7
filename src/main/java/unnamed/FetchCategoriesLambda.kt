/*
 * Requests banners for the selected analytics categories concurrently and joins them into one
 * list.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class FetchCategoriesLambda(
    private val scope: CoroutineScope,
    private val repository: BannerRepository,
    private val query: String
) {
    suspend fun run(): List<RemoteBanner> {
        return Categories.AnalyticsCategories.entries
            .filter {
                // The categories at these positions are not requested
                val ordinal = it.ordinal
                ordinal != 0 && ordinal != 8 && ordinal != 9
            }
            .map { category ->
                scope.async {
                    val route = BannerRequest(category.typePath, query)
                    repository.getBanners(route)
                }
            }
            .awaitAll()
            .flatten()
    }
}
