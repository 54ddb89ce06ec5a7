/*
 * Exposes the view model's postError as a suspend function, so each Throwable passed in goes to
 * that method.
 */
package com.pelvevan.app.screens.terms.main

class ErrorHandlerReference(
    private val receiver: TermsMainViewModel
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(p1: Throwable) {
        receiver.postError(p1)
    }
}
