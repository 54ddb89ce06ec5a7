package com.pelvevan.app.screens.pin

/**
 * Runs the sync and emits [PinCloseController.PinEvent.UpdatePin] once it
 * has completed.
 *
 * @receiver The [PinCloseController] that owns the events.
 */
internal suspend fun PinCloseController.pinCloseCoroutine() {
    // The update event is set only after the sync returns, and never if it throws.
    syncUseCase.sync()
    events.setValue(PinCloseController.PinEvent.UpdatePin)
}
