/*
 * Adapts a function reference bound to a VerifyViewModel into a two-argument callback that passes
 * its first argument, as a Boolean, to handleResult.
 */
package unnamed

import com.pelvevan.app.screens.auth.verify.VerifyViewModel
import kotlin.jvm.internal.AdaptedFunctionReference

class BooleanCallbackReference2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p2 is never read; if p1 is not a Boolean or the receiver is not a VerifyViewModel, the
        // casts throw ClassCastException.
        val value = p1 as Boolean
        (receiver as VerifyViewModel).handleResult(value)
        return Unit
    }
}
