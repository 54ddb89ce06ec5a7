/*
 * Shows or hides the phone icon of the fragment's binding from a boolean.
 */
package com.pelvevan.app.screens.mainmenu.main.personaldetails

import kotlin.jvm.internal.FunctionReferenceImpl

class ProgressVisibilityHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Boolean, Unit> {
    /**
     * True gives VISIBLE (0); false gives GONE (8), which removes the icon from layout.
     */
    override fun invoke(p1: Boolean) {
        (this.receiver as PersonalDetailsFragment).getBinding().phoneIcon.setVisibility(if (p1) 0 else 8)
    }
}
