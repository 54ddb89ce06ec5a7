/*
 * Function reference bound to a LoginViewModel3 that serves as a suspend error handler, passing
 * each throwable to the receiver's handleError.
 */
package unnamed

import com.pelvevan.app.screens.auth.multiselect.login.LoginViewModel3
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.AdaptedFunctionReference

class ErrorHandlerReference10(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : AdaptedFunctionReference(
    arity,
    boundReceiver,
    owner,
    name, signature, flags
), Function2<Throwable, Continuation<*>, Unit>, SuspendFunction {

    /**
     * The continuation argument is not used.
     */
    override fun invoke(throwable: Throwable, continuation: Continuation<*>) {
        (receiver as LoginViewModel3).handleError(throwable)
    }
}
