/*
 * Writes each received string into the zipInput field of the fragment's binding.
 */
package com.pelvevan.app.screens.mainmenu.main.personaldetails

import kotlin.jvm.internal.FunctionReferenceImpl

class FieldTextHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<String, Unit> {
    override fun invoke(p1: String) {
        val text = (this.receiver as PersonalDetailsFragment).getBinding().zipInput
        // The first argument is passed as null, unlike StateObserverBinder, which passes the view
        // model's raw value there.
        text.setValue(null, p1)
    }
}
