/*
 * Checks the attempt limit, counts the attempt, then confirms the entered code for the current
 * deposit request and reports success on the model's effects flow.
 */
package com.pelvevan.app.screens.otp

import com.pelvevan.domain.models.deposit.DepositRequestId
import unnamed.AppSettings
import unnamed.BundleFactory

class SubmitCodeCoroutine(private val screen: OtpViewModel) {
    suspend fun run() {
        // At most three confirmation attempts are allowed.
        if (screen.attempts.value!! >= 3) {
            screen.effects.emit(OTPEvent.OnOTPLimitReached)
            return
        }

        // The attempt is counted before confirm, so a confirm that throws still uses up an
        // attempt.
        screen.attempts.value = screen.attempts.value?.plus(1)

        screen.confirmUseCase.confirm(
            bankId = screen.otpData.bankId,
            depositRequestId = DepositRequestId(screen.otpData.requestId),
            bundleFactory = BundleFactory,
            codeKey = AppSettings.codeKey(),
            pinKey = AppSettings.pinKey(),
            code = screen.enteredCode.value
        )

        // This is reached only if confirm returns without throwing.
        screen.effects.emit(OTPEvent.ShowSuccess)
    }
}
