package unnamed

import kotlinx.coroutines.flow.FlowCollector

import kotlin.jvm.internal.Ref

// Skips values while the predicate holds, then forwards every value from the first mismatch on.
class FilteringCollector<T>(
    @JvmField val matched: Ref.BooleanRef,
    @JvmField val downstream: FlowCollector<in T>,
    @JvmField val predicate: suspend (T) -> Boolean,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Once matched is set, the predicate is never called again for this collection.
        if (matched.element) {
            downstream.emit(value)
            return
        }
        if (predicate(value)) {
            return
        }
        matched.element = true
        downstream.emit(value)
    }
}
