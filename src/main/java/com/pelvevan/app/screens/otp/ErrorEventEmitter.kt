/*
 * Sends a failure to the screen's effects flow as an OTPEvent.ShowError.
 */
package com.pelvevan.app.screens.otp

class ErrorEventEmitter(
    private val screen: OtpViewModel, private val error: Throwable
) {
    suspend fun emit() = screen.effects.emit(OTPEvent.ShowError(error))
}
