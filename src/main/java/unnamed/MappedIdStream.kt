package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/** Whether one game is a favourite, now and after every change. */
class MappedIdStream(private val source: Flow<FavoriteGameId?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        source.map { it != null }.collect(collector)
}
