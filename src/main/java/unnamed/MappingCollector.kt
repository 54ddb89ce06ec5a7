/*
 * Sends each status downstream as a copy whose flag is the opposite of flagSource.isEnabled(). A
 * null status passes through.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class MappingCollector<T>(
    val collector: FlowCollector<UserStatus?>,
    val transform: FlowMapper
) : FlowCollector<UserStatus?> {
    override suspend fun emit(value: UserStatus?) {
        val transformed = value?.copy(flag = !transform.flagSource.isEnabled())
        collector.emit(transformed)
    }
}
