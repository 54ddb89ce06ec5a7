package com.pelvevan.app.screens.pin

import androidx.core.content.edit

/**
 * If a PIN is currently stored, cancels the lockout job, removes the stored
 * PIN key, salt and id from the preferences, dismisses the dialog controller,
 * waits on the lockout scheduler and resets the failed attempt counter.
 * Then navigates away and posts [PinViewModel.PinEvent.CloseEvent].
 */
internal suspend fun PinViewModel.clearPinCoroutine() {
    // Nothing is removed or reset when no PIN is stored, but navigation and the close event still
    // happen.
    if (uiState.value.hasStoredPin) {
        // Cancelling first keeps a running lockout job from acting on the PIN entries being
        // removed.
        lockoutJob?.cancel()
        prefs.sharedPreferences.edit {
            remove("KEY_LOGIN_PIN_KEY")
            remove("KEY_LOGIN_PIN_SALT")
            remove("KEY_LOGIN_PIN_ID")
        }
        dialogController.dismiss()
        lockoutScheduler.awaitLockout()
        failedAttempts = 0
    }
    navigator.navigate()
    // Posted on the main thread, after navigation has been started.
    events.postValueOnMain(PinViewModel.PinEvent.CloseEvent)
}
