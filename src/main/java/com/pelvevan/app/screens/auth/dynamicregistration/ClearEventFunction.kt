package com.pelvevan.app.screens.auth.dynamicregistration

import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.DynamicRegistrationViewModel

class ClearEventFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Any? {

    /**
     * Setting clearEvent to null marks the pending event as handled, so it is not delivered again.
     */
    override fun invoke(): Any? {
        (receiver as DynamicRegistrationViewModel).clearEvent.value = null
        return Unit
    }
}
