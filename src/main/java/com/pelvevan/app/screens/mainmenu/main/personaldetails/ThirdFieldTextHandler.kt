/*
 * Writes each received string into the passwordInput field of the fragment's binding.
 */
package com.pelvevan.app.screens.mainmenu.main.personaldetails

import kotlin.jvm.internal.FunctionReferenceImpl

class ThirdFieldTextHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<String, Unit> {
    override fun invoke(p1: String) {
        val text = (this.receiver as PersonalDetailsFragment).getBinding().passwordInput
        // The first argument is always null here; only p1 varies between calls.
        text.setValue(null, p1)
    }
}
