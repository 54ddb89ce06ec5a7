/*
 * Fetches the owner's balance entries, loads the game items they name, and processes each one
 * concurrently in the caller's coroutine context. Items whose processing yields null are dropped.
 * The rest are kept only if they match the optional provider and category filters. They are then
 * sorted by the comparator that the optional sort direction selects.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class FieldFilterContinuation(
    private val ownerId: Long?,
    private val repository: CasinoRepository,
    private val filter: Filters?
) {

    suspend fun run(): List<CasinoItemReview> {
        // Throws NullPointerException when ownerId is null; nothing is fetched then.
        val games = repository.remoteSource.fetchBalance(ownerId!!)
        val gameIds = games.map { it.gameId }
        val loaded = CasinoRepository.loadBatchedItems(repository, gameIds)
        // The scope reuses the caller's context, so the async children run under the caller's job
        // and are cancelled with it.
        val scope = CoroutineScope(coroutineContext)
        // Each item is processed concurrently; the results are awaited together.
        val processed = loaded.map { game ->
            scope.async {
                val tmp = repository
                tmp.processItem(game)
            }
        }.awaitAll().filterNotNull()

        // A null filter, or a null provider or query within it, matches every item. The query is
        // compared for exact equality with the category, not as a substring.
        fun filterItem(item: CasinoItemReview): Boolean {
            val f = filter
            val providerFilter = f?.provider
            val matchProvider = if (providerFilter != null) item.provider == providerFilter else true

            val queryFilter = f?.query
            val matchQuery = if (queryFilter != null) item.category == queryFilter else true

            return matchProvider && matchQuery
        }

        val filtered = processed.filter(::filterItem)

        val sortOrder = filter?.sortOrder
        // Without a sort order the items keep the order in which they were loaded and processed.
        if (sortOrder != null) {
            return when (sortOrder) {
                Direction.FORWARD -> filtered.sortedWith(comparator = RankComparator())

                Direction.REVERSE -> filtered.sortedWith(comparator = ByCountDescendingComparator())
            }
        } else {
            return filtered
        }
    }
}
