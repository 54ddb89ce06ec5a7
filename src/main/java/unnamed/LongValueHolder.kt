/*
 * Abstract FlowBase of Long values that only passes the dispatcher to it.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

abstract class LongValueHolder(dispatcher: CoroutineDispatcher) : FlowBase<Long>(dispatcher) {
}
