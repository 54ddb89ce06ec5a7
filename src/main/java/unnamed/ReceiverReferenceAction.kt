/*
 * Zero-argument function reference whose `invoke` casts the bound receiver to SessionManager and
 * calls `performAction`. Any other receiver type throws ClassCastException.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class ReceiverReferenceAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {

    override fun invoke() {
        (receiver as SessionManager).performAction()
    }

}
