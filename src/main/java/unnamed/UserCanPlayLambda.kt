/*
 * Two-argument suspend lambda that receives a user play status and sets the view model's started
 * flag from it. create copies the lambda with the status stored. invoke runs that copy's body at
 * once, and the body completes without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.pelvevan.casino.ui.screens.gamedetails.GameDetailsViewModel
import com.pelvevan.domain.models.user.UserCanPlayStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class UserCanPlayLambda(
    val viewModel: GameDetailsViewModel,
    completion: Continuation<Any?>?,
): SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var status: UserCanPlayStatus? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = UserCanPlayLambda(viewModel, completion as Continuation<Any?>)
        lambda.status = value as UserCanPlayStatus?
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as UserCanPlayStatus?, p2 as Continuation<*>) as UserCanPlayLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val status = this.status
        // Only CAN_PLAY sets the flag to true. A null status or any other status sets it to false.
        this.viewModel.started.value = status != null && status == UserCanPlayStatus.CAN_PLAY
        return Unit
    }
}
