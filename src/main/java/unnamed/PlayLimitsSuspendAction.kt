/*
 * Coroutine body that runs PlayLimitsViewModel.loadCurrentLimit once and returns its result.
 * invoke builds a fresh instance through create for the given continuation and starts it.
 * invokeSuspend is a two-state machine driven by label: state 0 starts the load, and state 1
 * returns the value passed in on resumption.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.responsiblegaming.playLimits.PlayLimitsViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class PlayLimitsSuspendAction(val viewModel: PlayLimitsViewModel, continuation: kotlin.coroutines.Continuation<kotlin.Any?>?

) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    var label = 0

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        return PlayLimitsSuspendAction(this.viewModel, completion as kotlin.coroutines.Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as LaunchScope, p2 as kotlin.coroutines.Continuation<Any?>) as PlayLimitsSuspendAction).invokeSuspend(kotlin.Unit)
    }

    override fun invokeSuspend(`$result`: Any?): Any? {
        val it =  kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {

                // label is advanced before the call because a suspended load resumes this same
                // object, which must then take branch 1.
                this.label = 1
                val res = PlayLimitsViewModel.loadCurrentLimit(viewModel, this)
                // The suspension marker is passed up unchanged. A direct result is returned at
                // once.
                if (res === it) return it
                return res
            }
            1 -> {

                return `$result`
            }
            else -> {
                Logger2.report("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }
}
