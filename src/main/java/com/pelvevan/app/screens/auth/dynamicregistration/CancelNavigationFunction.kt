/*
 * A function object bound to a DynamicRegistrationFragment that pops the back stack of that
 * fragment's navigation controller and returns Unit when invoked with no arguments. A receiver of
 * another type throws ClassCastException.
 */
package com.pelvevan.app.screens.auth.dynamicregistration

import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.FragmentNavController
import unnamed.NavigationHelper

class CancelNavigationFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Any? {

    override fun invoke(): Any? {
        val dynamicRegistrationFragment = receiver as DynamicRegistrationFragment
        NavigationHelper.popBackStack(
            FragmentNavController.find(dynamicRegistrationFragment),
            dynamicRegistrationFragment,
            null
        )
        return Unit
    }
}
