/*
 * Bound to the fragment, this forwards each received Throwable to showError together with two
 * callbacks built from the same fragment.
 */
package com.pelvevan.app.screens.mainmenu.main.personaldetails

import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.DeferredInitializer
import unnamed.DismissAction2

class ErrorHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        val receiver = this.receiver as PersonalDetailsFragment
        // The integers 3 and 2 are passed unchanged to the callback constructors, and the error
        // itself is neither altered nor inspected here.
        receiver.showError(
            p1,
            DeferredInitializer(
                receiver,
                3,
            ),
            DismissAction2(
                receiver,
                2,
            ),
        )
    }
}
