/*
 * Two-argument suspend lambda with a two-state label: state 0 may start the contract request and
 * then waits on the loading controller's signal, and state 1 resumes after that wait and finishes
 * with Unit. invoke makes a fresh copy through create and starts it, so each call begins at label
 * 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import com.pelvevan.app.screens.auth.enter2faCode.Enter2faCodeViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Coroutine of the 2FA code screen: launches the gambling-contract task when it is required and then
 * suspends on the loading controller.
 */
class EnterCodeObserverCoroutine(
    val screen: Enter2faCodeViewModel,
    continuation: Continuation<in EnterCodeObserverCoroutine>?,
) : SuspendLambda(2, continuation as Continuation<Any?>?), (Any?, Any?) -> Any? {

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        EnterCodeObserverCoroutine(screen, completion as Continuation<in EnterCodeObserverCoroutine>) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as EnterCodeObserverCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspendCoroutineUninterceptedOrReturn = COROUTINE_SUSPENDED

        when (this.label) {
            0 -> {
                result.getOrThrow()

                val viewModel = this.screen
                // The request starts only when the flag is set; either way the coroutine goes on
                // to wait on the signal.
                if(viewModel.gamblingContractRequired) {
                    ViewModelFlowHelpers.launchRequest(viewModel, null, null, null, SetFlagLambda(viewModel, null), 15)
                }

                val controller = viewModel.loadingController

                // label is set before await so that a resume after suspension lands in state 1
                // instead of repeating the launch.
                this.label = 1
                if (controller.signal.await(this) == suspendCoroutineUninterceptedOrReturn) {
                    return suspendCoroutineUninterceptedOrReturn
                }
                return Unit
            }

            1 -> {
                result.getOrThrow()
                return Unit
            }

            else -> {
                // Any other label means invokeSuspend ran on an instance that was never started
                // through invoke.
                Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }

}
