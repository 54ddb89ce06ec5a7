/*
 * Adapts a plain function into a FlowCollector that calls it for each emitted value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FlowActionCollector<T>(private val action: Function1<T, Unit>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        action(value)
    }
}
