/*
 * Collects only the first emitted value: emit stores it in resultRef, then throws
 * AbortFlowException tagged with this collector to stop the flow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref

internal class AbortingCollector<T>(@JvmField val resultRef: Ref.ObjectRef<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        resultRef.element = value
        throw AbortFlowException(this)
    }
}
