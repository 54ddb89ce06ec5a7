/*
 * Outcomes an OTP screen can signal: an error carrying its cause, success, close, limit reached,
 * retry.
 */
package com.pelvevan.app.screens.otp

sealed interface OTPEvent {
    data class ShowError(val throwable: Throwable) : OTPEvent
    data object ShowSuccess: OTPEvent
    data object CloseOTP: OTPEvent
    data object OnOTPLimitReached: OTPEvent
    data object OnOTPRetry: OTPEvent
}
