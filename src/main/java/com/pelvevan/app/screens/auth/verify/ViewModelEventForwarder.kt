package com.pelvevan.app.screens.auth.verify

/**
 * Lets the view model's handleAction be passed where a (VerifyAction) -> Unit callback is expected.
 */
class ViewModelEventForwarder(private val receiver: VerifyViewModel) : Function1<VerifyAction, Unit> {
    override fun invoke(action: VerifyAction) {
        receiver.handleAction(action)
    }
}
