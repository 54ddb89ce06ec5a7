// SuspendFunction is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Adapted reference to an ErrorHandlerOwner's error handler that can stand in as a suspend
 * function taking a Throwable.
 */
class ErrorHandlerOwnerReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags),
    Function2<Throwable, Continuation<*>, Any?>, SuspendFunction {

    /**
     * Posts the throwable to the receiver's errorHandler and returns Unit right away without
     * suspending, so p2 is never used. A receiver that is not an ErrorHandlerOwner makes the cast
     * throw ClassCastException.
     */
    override fun invoke(p1: Throwable, p2: Continuation<*>): Any? {
        (receiver as ErrorHandlerOwner).errorHandler.post(p1)
        return Unit
    }
}
