package com.pelvevan.app.screens.auth.dynamicregistration

import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.UiAction
import unnamed.DynamicRegistrationViewModel

class ActionFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * Casts its argument to UiAction and hands it to the view model's handleUiAction. Any other type
     * throws ClassCastException.
     */
    override fun invoke(event: Any?): Any? {
        (receiver as DynamicRegistrationViewModel).handleUiAction(event as UiAction)
        return Unit
    }
}
