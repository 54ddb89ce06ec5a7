/*
 * Turns each received integer into a message via messageFor and shows it as a snackbar on the
 * fragment.
 */
package com.pelvevan.app.screens.mainmenu.main.personaldetails

import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.BaseViewBindingFragment

class IndexSelectionHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        val receiver = this.receiver as PersonalDetailsFragment
        // The value 252 is passed through to showSnackbar unchanged.
        BaseViewBindingFragment.showSnackbar(receiver, receiver.messageFor(p1), 252)
    }
}
