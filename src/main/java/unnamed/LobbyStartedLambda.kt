// SuspendLambda and throwOnFailure are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import com.pelvevan.app.screens.lobby.LobbyActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend block for the lobby activity. It hands androidx.lifecycle.s.a the activity's lifecycle,
 * Lifecycle.State.STARTED and a LobbyCollectLambda that collects flow into callback.
 */
class LobbyStartedLambda(
    val activity: LobbyActivity,
    val flow: vh1<*>,
    val callback: LobbyActivity.Callback,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    /**
     * value is ignored. The new instance copies activity, flow and callback and starts at label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LobbyStartedLambda(activity, flow, callback, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be an a82 and p2 a Continuation, or the casts throw ClassCastException. Each
        // invoke runs a fresh instance from label 0.
        return (create(p1 as a82, p2 as Continuation<*>) as LobbyStartedLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        // Label 0 makes the call. Label 1 is the resumption after it suspended and only rethrows a
        // failure. Any other label means resume came before invoke.
        when (label) {
            0 -> {
                result.throwOnFailure()
                val lifecycle = activity.lifecycle
                val state = androidx.lifecycle.Lifecycle.State.STARTED
                // The collecting block is built with a null completion, unlike the instances its
                // own create makes.
                val block = LobbyCollectLambda(flow, callback, null)
                // label becomes 1 before the call, so resuming after a suspension ends the block
                // instead of starting a second collecting block.
                label = 1
                if (androidx.lifecycle.s.a(lifecycle, state, block, this) === suspended) {
                    return suspended
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
