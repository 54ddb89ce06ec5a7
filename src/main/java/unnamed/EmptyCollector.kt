package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Discards every emitted value.
object EmptyCollector : FlowCollector<Any?> {
    /**
     * Collecting with this runs the upstream flow purely for its side effects.
     */
    override suspend fun emit(value: Any?) {
    }
}
