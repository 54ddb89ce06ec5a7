/*
 * Callable reference bound to a DynamicRegistrationViewModel: invoke casts its first argument to
 * Boolean, passes it to the receiver's updateFlag and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.AdaptedFunctionReference

class BooleanSetterReference2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags),
    Function2<Any?, Any?, Any?>, SuspendFunction {
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        // A first argument that is not a Boolean throws ClassCastException here.
        val booleanValue = p1 as Boolean
        (receiver as DynamicRegistrationViewModel).updateFlag(booleanValue)
        return Unit
    }
}
