/*
 * Casts each upstream value to EventContainer.State and forwards true downstream when it is
 * Connected, false otherwise. Any value of another type throws ClassCastException.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class TrueOnlyCollector<T>(
    private val downstream: FlowCollector<in Boolean>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val state = value as EventContainer.State
        val isTrueValue = state == EventContainer.State.Connected
        downstream.emit(isTrueValue)
    }
}
