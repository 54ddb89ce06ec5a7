/*
 * Adapts HomeViewModel.handleError to a suspend (Throwable) -> Unit function reference: invoke
 * casts the bound receiver to HomeViewModel, passes the error on, and returns Unit without
 * suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.AdaptedFunctionReference

class HandleErrorReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags),
    Function2<Throwable, Continuation<Unit>, Any?>, SuspendFunction {
    override fun invoke(e: Throwable, continuation: Continuation<Unit>): Any? {
        (this.receiver as HomeViewModel).handleError(e)
        return Unit
    }
}
