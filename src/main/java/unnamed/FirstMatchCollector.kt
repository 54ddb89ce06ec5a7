@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref

/**
 * Stores the first emitted value matching [predicate] in [result] and aborts the collection.
 */
internal class FirstMatchCollector(
    private val predicate: suspend (Any?) -> Boolean,
    private val result: Ref.ObjectRef<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (predicate(value)) {
            result.element = value
            // Throwing stops upstream emission after the first match, so result is set at most
            // once. Non-matching values are ignored.
            throw AbortFlowException(this)
        }
    }
}
