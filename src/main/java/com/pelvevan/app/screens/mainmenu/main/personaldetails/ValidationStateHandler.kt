/*
 * Applies a map of section keys to booleans to the validity of the reset, cancel and submit
 * buttons.
 */
package com.pelvevan.app.screens.mainmenu.main.personaldetails

import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.Assertions

class ValidationStateHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Map<*, *>, Unit> {
    override fun invoke(p1: Map<*, *>) {
        val receiver = this.receiver as PersonalDetailsFragment
        for (entry in p1.entries) {
            // Dispatch goes by enum ordinal (0 reset, 1 cancel, 2 submit), so reordering
            // SectionKey entries rebinds the buttons. Values must be Boolean or the cast throws.
            when ((entry.key as PersonalDetailsFragment.SectionKey).ordinal) {
                0 -> {
                    receiver.getBinding().resetButton.setValid(entry.value as Boolean)
                }
                1 -> {
                    receiver.getBinding().cancelButton.setValid(entry.value as Boolean)
                }
                2 -> {
                    receiver.getBinding().submitButton.setValid(entry.value as Boolean)
                }
                else -> {
                    // Any other ordinal calls Assertions.fail and then returns, so entries after
                    // it in the map are not applied.
                    Assertions.fail()
                    return
                }
            }
        }
    }
}
