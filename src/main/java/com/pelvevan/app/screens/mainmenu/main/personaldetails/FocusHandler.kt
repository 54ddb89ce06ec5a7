/*
 * Moves input focus to the address field when told to.
 */
package com.pelvevan.app.screens.mainmenu.main.personaldetails

import kotlin.jvm.internal.FunctionReferenceImpl

class FocusHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        val receiver = this.receiver as PersonalDetailsFragment
        // Only true acts; false leaves focus wherever it currently is rather than clearing it.
        if (p1) {
            receiver.getBinding().addressInput.requestFocus()
        }
    }
}
