/*
 * Filters address suggestions against the letters typed in addressInput and shows the result in
 * the postcode list. It auto-selects an exact single match and flags the zip field when nothing
 * remains.
 */
package com.pelvevan.app.screens.mainmenu.main.personaldetails

import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.ActionScope
import unnamed.AddressSuggestion
import unnamed.ErrorMessage
import unnamed.FieldKey

class PostcodeLookupHandler(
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
        val view = binding.extraCard
        val text = binding.addressInput
        val letters = text.text.filter { it.isLetter() }
        // Extra rows always pass, and Address rows pass when localityName starts with the typed
        // letters, ignoring case, so empty letters let every Address through. Every element must
        // be an AddressSuggestion.Row or the cast throws.
        val collection = p1.filter {
            val row = it as AddressSuggestion.Row
            row is AddressSuggestion.Row.Extra || (
                row is AddressSuggestion.Row.Address && row.suggestion.localityName.startsWith(letters, true)
                )
        }
        // With no postcodeAdapter the list is not shown, but the rest still runs.
        receiver.postcodeAdapter?.submitList(collection)
        val size = collection.size
        if (size > 0) {
            receiver.onSuggestionsShown("postcode")
            if (size == 1) {
                val digits = text.text.filter { it.isDigit() }
                val row = collection[0] as AddressSuggestion.Row
                if (row is AddressSuggestion.Row.Address) {
                    val suggestion = row.suggestion
                    // Example: text "1234 ab" gives letters "ab" and digits "1234". A lone row
                    // with locality "AB" and zipcode "1234" is then selected and the card hidden,
                    // while "Abbey" would stay listed.
                    if (suggestion.localityName.equals(letters, true) && suggestion.zipcode == digits) {
                        view.setVisibility(8)
                        receiver.getViewModel().selectAddress(row)
                    }
                }
            }
        } else {
            view.setVisibility(8)
            val viewModel = receiver.getViewModel()
            val key = FieldKey.ZipCode
            val error = ErrorMessage.NoAddressFound
            // If fieldErrors has no ZipCode entry, no error is set.
            viewModel.fieldErrors[key]?.j(ActionScope.InputErrorState(error))
        }
    }
}
