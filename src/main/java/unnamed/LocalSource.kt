/*
 * Base for flow sources whose awaitSync is true only when fetch returns a non-null value.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

abstract class LocalSource(dispatcher: CoroutineDispatcher) :
    FlowBase<LocalSourceValue>(dispatcher),
    SessionFlusher {
    override suspend fun awaitSync(): Boolean = fetch() != null
}
