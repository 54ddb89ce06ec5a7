/*
 * Keeps the locals and resume label of a suspended CollectStateMachine.emit call. On resume,
 * invokeSuspend stores the result, sets label's sign bit and calls emit again with a null first
 * argument and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class CollectContinuation(
    val stateMachine: CollectStateMachine,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {

    var current: Any? = null

    var previous: Any? = null

    var next: Any? = null

    var ref: Ref.ObjectRef<*>? = null

    var source: MutableState2? = null

    var result: Any? = null

    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return stateMachine.emit(
            null,
            this
        )
    }
}
