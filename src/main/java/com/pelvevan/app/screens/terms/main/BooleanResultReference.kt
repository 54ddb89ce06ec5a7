/*
 * Exposes the view model's acceptTerms as a suspend function that takes a Boolean.
 */
package com.pelvevan.app.screens.terms.main

class BooleanResultReference(
    private val receiver: TermsMainViewModel
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(p1: Boolean) {
        receiver.acceptTerms(p1)
    }
}
