/*
 * Adapts a JobDescriptionViewModel's onError to a two-argument suspend function reference.
 */
package unnamed

import com.pelvevan.app.screens.auth.register.job.JobDescriptionViewModel
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.AdaptedFunctionReference

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE")
class ErrorHandlerReference3(arity: Int, receiver: Any?, owner: Class<*>?, name: String?,
                             signature: String?, flags: Int) :
    AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?>,
    SuspendFunction {
    /**
     * The first argument is cast to Throwable and forwarded, the second is ignored, and Unit is
     * returned.
     */
    override operator fun invoke(p0: Any?, p1: Any?): Any? {
        (receiver as JobDescriptionViewModel).onError(p0 as Throwable)
        return Unit
    }
}
