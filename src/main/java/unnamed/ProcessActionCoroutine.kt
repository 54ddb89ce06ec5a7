/*
 * Runs AccountSettingsViewModel.buildCategoryItems for a view model and an API response as a
 * suspend lambda over a CoroutineScope. invoke builds a fresh instance through create and starts
 * it. invokeSuspend uses label as a step counter: the first call launches the build, and a later
 * resume only rethrows any failure delivered to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class ProcessActionCoroutine(
    val viewModel: AccountSettingsViewModel,
    val apiResponse: ApiResponse<*>,
    completion: Continuation<ProcessActionCoroutine>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * 0 before the build is launched, 1 once it has been started and may be awaiting resume.
     */
    var label = 0

    /**
     * Each start gets its own instance, and so its own label, carrying the same view model and
     * response.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ProcessActionCoroutine(viewModel, apiResponse, completion as Continuation<ProcessActionCoroutine>?)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as ProcessActionCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val value: Any?
        val `__continuation_state`: Any = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                // label is set before the call, so a resume after suspension lands in branch 1
                // rather than starting the build again.
                label = 1
                value =
                    AccountSettingsViewModel.buildCategoryItems(viewModel, apiResponse, this)
                // A suspended build returns COROUTINE_SUSPENDED so the caller waits for the
                // resume; otherwise the build finished synchronously and Unit is returned.
                return if (value == `__continuation_state`) `__continuation_state` else Unit
            }
            1 -> {
                // Reached on resume; getOrThrow rethrows a failure the build delivered.
                result.getOrThrow()
                return Unit
            }
            else -> ErrorLogger.log("call to 'resume' before 'invoke' with coroutine")
        }
        return null
    }

}
