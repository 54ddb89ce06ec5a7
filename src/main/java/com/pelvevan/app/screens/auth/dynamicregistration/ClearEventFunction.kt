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
     * Setting the error event to null marks it as handled, so it is not delivered again.
     */
    override fun invoke(): Any? {
        (receiver as DynamicRegistrationViewModel).fieldError.value = null
        return Unit
    }
}
