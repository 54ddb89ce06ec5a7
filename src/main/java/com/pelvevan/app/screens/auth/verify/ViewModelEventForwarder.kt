package com.pelvevan.app.screens.auth.verify

/**
 * Lets the view model's onAction be passed where a (VerifyAction) -> Unit callback is expected.
 */
class ViewModelEventForwarder(private val receiver: VerificationTypeSelectionViewModel) : Function1<VerifyAction, Unit> {
    override fun invoke(action: VerifyAction) {
        receiver.onAction(action)
    }
}
