/*
 * Sets the footer text of the fragment's binding to each received string, null included.
 */
package com.pelvevan.app.screens.mainmenu.main.personaldetails

import kotlin.jvm.internal.FunctionReferenceImpl

class SummaryTextHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<String?, Unit> {
    /**
     * A null is passed straight to setText with no fallback.
     */
    override fun invoke(p1: String?) {
        (this.receiver as PersonalDetailsFragment).getBinding().footerText.setText(p1)
    }
}
