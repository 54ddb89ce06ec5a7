/*
 * Pushes an autofill suggestion list into the fragment's question list and reports to the fragment
 * when that list is not empty.
 */
package com.pelvevan.app.screens.mainmenu.main.personaldetails

import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.ItemAdapter

class AutofillListHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<List<*>, Unit> {
    override fun invoke(p1: List<*>) {
        val receiver = this.receiver as PersonalDetailsFragment
        val binding = receiver.getBinding()
        // An empty list still reaches submitList below, but it skips the report.
        if (p1.isNotEmpty()) {
            receiver.onSuggestionsShown("autofill")
        }
        (binding.questionList.adapter as ItemAdapter).submitList(p1)
    }
}
