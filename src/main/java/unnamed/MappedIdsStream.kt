package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/** The stored favourites as their game ids, now and after every change. */
class MappedIdsStream(private val source: Flow<List<FavoriteGameId>>) : Flow<List<Long>> {
    override suspend fun collect(collector: FlowCollector<List<Long>>) =
        source.map { favourites -> favourites.map { it.id } }.collect(collector)
}
