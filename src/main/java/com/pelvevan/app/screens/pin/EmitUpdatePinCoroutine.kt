package com.pelvevan.app.screens.pin

/**
 * Emits [PinViewModel.PinEvent.Close] to signal the PIN screen should close.
 *
 * @receiver The [PinViewModel] that emits the event.
 */
internal suspend fun PinViewModel.emitUpdatePinCoroutine() {
    // Emits the close event, not an update-PIN event, even though the name suggests one.
    events.setValue(PinViewModel.PinEvent.Close)
}
