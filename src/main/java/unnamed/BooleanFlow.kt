/*
 * Maps a flow of AuthState to Booleans that are true while the state is Authorized; collect wraps
 * the downstream collector, so each upstream value is emitted mapped, in order.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanFlow(private val upstream: Flow<AuthState>): DataFlow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(BooleanCollector(collector))
    }

    class BooleanCollector<T>(private val collector: FlowCollector<Boolean>): FlowCollector<T> {
        override suspend fun emit(value: T) {
            collector.emit((value as AuthState) is AuthState.Authorized)
        }
    }

}
