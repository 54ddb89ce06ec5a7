/*
 * Flow collector whose every emit call throws the throwable given at construction.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class ThrowingEmitter(private val throwable: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw throwable
    }
}
