/*
 * Shows or hides the card container of the fragment's binding from a boolean.
 */
package com.pelvevan.app.screens.mainmenu.main.personaldetails

import kotlin.jvm.internal.FunctionReferenceImpl

class FieldVisibilityHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Boolean, Unit> {
    /**
     * 0 is View.VISIBLE and 8 is View.GONE, so false also removes the card from layout.
     */
    override fun invoke(p1: Boolean) {
        (this.receiver as PersonalDetailsFragment).getBinding().cardContainer.setVisibility(if (p1) 0 else 8)
    }
}
