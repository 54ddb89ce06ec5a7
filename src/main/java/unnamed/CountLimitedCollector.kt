package unnamed

import kotlinx.coroutines.flow.FlowCollector

import kotlin.jvm.internal.Ref

class CountLimitedCollector<T>(
    private val emitCount: Ref.IntRef,
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    // The first value only bumps the counter; every later value goes downstream.
    override suspend fun emit(value: T) {
        // The counter is shared through a Ref, so the skip-first rule spans every collector built
        // on the same ref.
        if (emitCount.element < 1) {
            emitCount.element++
        } else {
            downstream.emit(value)
        }
    }

}
