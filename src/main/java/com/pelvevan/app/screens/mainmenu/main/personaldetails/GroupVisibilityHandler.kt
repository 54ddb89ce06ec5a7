/*
 * Switches the screen between a loading state and its content.
 */
package com.pelvevan.app.screens.mainmenu.main.personaldetails

import kotlin.jvm.internal.FunctionReferenceImpl

class GroupVisibilityHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        // True shows progressBar (0 is VISIBLE) and sets the five content layouts to GONE (8);
        // false does the reverse, so the two are never shown together.
        val binding = (this.receiver as PersonalDetailsFragment).getBinding()
        binding.progressBar.setVisibility(if (p1) 0 else 8)
        binding.listLayout.setVisibility(if (!p1) 0 else 8)
        binding.cityLayout.setVisibility(if (!p1) 0 else 8)
        binding.notesLayout.setVisibility(if (!p1) 0 else 8)
        binding.footerLayout.setVisibility(if (!p1) 0 else 8)
        binding.emptyLayout.setVisibility(if (!p1) 0 else 8)
    }
}
