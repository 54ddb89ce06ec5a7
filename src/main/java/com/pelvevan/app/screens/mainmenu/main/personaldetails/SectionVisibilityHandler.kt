/*
 * Toggles two icons with a boolean and shows three inputs only while their group is visible and
 * the boolean is false.
 */
package com.pelvevan.app.screens.mainmenu.main.personaldetails

import kotlin.jvm.internal.FunctionReferenceImpl

class SectionVisibilityHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        val binding = (this.receiver as PersonalDetailsFragment).getBinding()
        binding.clearIcon.setVisibility(if (p1) 0 else 8)
        binding.closeIcon.setVisibility(if (p1) 0 else 8)
        // Group visibility is read at call time. For example, optionsSection VISIBLE with p1 false
        // shows notesInput, while p1 true or a hidden group sets it GONE.
        binding.notesInput.setVisibility(if (binding.optionsSection.getVisibility() == 0 && !p1) 0 else 8)
        binding.otherInput.setVisibility(if (binding.optionsGroup.getVisibility() == 0 && !p1) 0 else 8)
        binding.phoneInput.setVisibility(if (binding.addressGroup.getVisibility() == 0 && !p1) 0 else 8)
    }
}
