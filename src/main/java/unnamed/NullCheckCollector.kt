/*
 * Emits true downstream for each non-null value and false for each null.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class NullCheckCollector<T>(
    private val downstream: FlowCollector<Boolean>
): FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        val isNotNull = value != null
        downstream.emit(isNotNull)
    }
}
