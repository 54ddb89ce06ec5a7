/*
 * Wraps upstream so each collection sends its statuses through MappingCollector, and the flag is
 * reapplied for every collector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappingFlow3(
    val upstream: Flow<UserStatus?>,
    val transform: FlowMapper
) : Flow<UserStatus?> {
    override suspend fun collect(collector: FlowCollector<UserStatus?>) {
        upstream.collect(MappingCollector<UserStatus?>(collector, transform))
    }
}
