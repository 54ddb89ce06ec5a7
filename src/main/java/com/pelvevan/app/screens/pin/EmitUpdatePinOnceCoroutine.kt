package com.pelvevan.app.screens.pin

/**
 * Emits [PinViewModel.PinEvent.Close] to signal the PIN screen
 * should close.
 *
 * @receiver The [PinViewModel] that emits the event.
 */
internal suspend fun PinViewModel.emitUpdatePinOnceCoroutine() {
    // Emits exactly the same close event as emitUpdatePinCoroutine.
    events.setValue(PinViewModel.PinEvent.Close)
}
