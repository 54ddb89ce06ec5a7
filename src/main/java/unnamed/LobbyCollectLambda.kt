// SuspendLambda and throwOnFailure are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import com.pelvevan.app.screens.lobby.LobbyActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend block that collects flow into the lobby callback through a CollectorAdapter.
 */
class LobbyCollectLambda(
    val flow: vh1<*>,
    val callback: LobbyActivity.Callback,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    /**
     * value is ignored. The new instance copies flow and callback and starts at label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LobbyCollectLambda(flow, callback, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be an a82 and p2 a Continuation, or the casts throw ClassCastException. Each
        // invoke runs a fresh instance from label 0.
        return (create(p1 as a82, p2 as Continuation<*>) as LobbyCollectLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        // Label 0 starts collecting. Label 1 is the resumption after collect suspended, where a
        // failed result is only rethrown. Any other label means resume came before invoke.
        when (label) {
            0 -> {
                result.throwOnFailure()
                val collector = CollectorAdapter<Any?>(callback)
                // label becomes 1 before collect, so a resumption after suspension takes the
                // second branch instead of collecting again.
                label = 1
                if (flow.collect(collector, this) === suspended) {
                    return suspended
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
