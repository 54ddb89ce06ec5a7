/*
 * Coroutine body that calls the payment-methods repository's API and passes the response to the
 * view model's userProfile state. It works as a two-step state machine: label 0 starts the fetch,
 * and label 1 continues after a suspended fetch resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.pelvevan.app.screens.mainmenu.main.withdrawal.WithdrawalViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class LoadWithdrawalCoroutine(val viewModel: WithdrawalViewModel,
                              p2: Continuation<Any?>?) : SuspendLambda(2, p2), Function2<Any?, Any?, Any?> {
    /**
     * Holds the target state across a suspension, because the locals of invokeSuspend are lost
     * when it returns.
     */
    var resultLive: FlowState<ResponseWrapper>? = null
    var label: Int = 0

    /**
     * Builds a new instance for each launch; the scope value is not kept.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return LoadWithdrawalCoroutine(viewModel, completion as Continuation<Any?>)
    }

    /**
     * Entry point. It creates a new instance and runs its first step with a Unit result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as LoadWithdrawalCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(p1: Result<Any?>): Any? {
        var result: Any? = p1.value
        val live: FlowState<ResponseWrapper>
        when (label) {
            0 -> {
                p1.throwOnFailure()
                val state: FlowState<ResponseWrapper> = viewModel.userProfile
                val repository: PaymentMethodsRepository = viewModel.paymentMethodsRepository
                resultLive = state
                // label is set before the call so that a resume after suspension enters branch 1.
                this.label = 1
                result = repository.api.fetch(this)
                if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                live = state
            }
            1 -> {
                // On resume, result already holds the fetched response from p1, and only the saved
                // state has to be restored.
                live = resultLive!!
                p1.throwOnFailure()
            }
            else -> {
                // Any other label means the frame was resumed without being started.
                throw IllegalStateException(
                    "call to 'resume' before 'invoke' with coroutine"
                )
            }
        }
        // Both paths reach this line with the API response in result.
        live.j(result as ResponseWrapper)
        return Unit
    }
}
