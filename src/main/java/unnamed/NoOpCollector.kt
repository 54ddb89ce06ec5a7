/*
 * A FlowCollector that throws NullPointerException whenever any value is emitted into it.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class NoOpCollector<T> : FlowCollector<T> {
    override suspend fun emit(value: T) {
        throw NullPointerException()
    }

}
