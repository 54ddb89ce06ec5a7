/*
 * A two-argument function object that casts its arguments to FormState and List and returns the
 * result of DynamicRegistrationViewModel.isFieldRequired. Arguments of other types throw
 * ClassCastException.
 */
package com.pelvevan.app.screens.auth.dynamicregistration

import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.DynamicRegistrationViewModel
import unnamed.FormState

class ResultHandlerFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Any?, Any?) -> Any? {

    override fun invoke(form: Any?, fields: Any?): Any? {
        return DynamicRegistrationViewModel.isFieldRequired(form as FormState, fields as List<*>)
    }
}
