@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class FilteringCollector2(
    private val predicate: suspend (Any?) -> Boolean,
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {

    // Forwards accepted values and aborts the upstream flow on the first rejected one.
    override suspend fun emit(value: Any?) {
        if (predicate(value)) {
            downstream.emit(value)
        } else {
            throw AbortFlowException(this)
        }
    }
}
