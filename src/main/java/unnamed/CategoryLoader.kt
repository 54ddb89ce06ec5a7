/*
 * Loads the games of one category from the API page by page and stores each page through the
 * repository's DAO. Page 1 is always fetched first, because its totalPages decides whether more
 * pages are needed. Any remaining pages are then fetched in parallel. Failures other than
 * cancellation are logged, not rethrown.
 */
package unnamed

import com.pelvevan.casino.domain.model.Category
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

class CategoryLoader(
    private val repository: SubscriptionRepository,
    private val loaded: LoadedResult,
    private val category: Category,
    private val query: String,
    private val size: Int,
) {
    suspend fun load() {
        try {
            val response = fetchPage(1)
            saveGames(response)

            // Only full-size requests go on: with size 100 and totalPages 4, pages 2 to 4 follow,
            // but with size 50 page 1 is all.
            if (size < 100 || response.totalPages <= 1) {
                return
            }

            // coroutineScope waits for every page, and one failure cancels the rest and reaches
            // the catch below.
            coroutineScope {
                val jobs = (2..response.totalPages).map { page ->
                    async {
                        loadPage(page)
                    }
                }
                jobs.awaitAll()
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the caller is not logged and swallowed.
            throw e
        } catch (e: Exception) {
            Timber.e(
                "Failed to load category " +
                    category.id +
                    ": " +
                    e.message
            )
        }
    }

    private suspend fun loadPage(page: Int) {
        val response = fetchPage(page)
        saveGames(response)
    }

    private suspend fun fetchPage(page: Int): GamesResponse {
        return repository.api.getGames(
            query = query,
            countryCode = loaded.countryCode,
            companyId = loaded.companyId,
            countryId = loaded.countryId,
            currencyId = loaded.currencyId,
            categories = listOf(category.id),
            page = page,
            size = size
        )
    }

    private suspend fun saveGames(response: GamesResponse) {
        val games = response.items.map { GameMapper.map(it) }
        repository.dao.searchGames(games, category)
    }
}
