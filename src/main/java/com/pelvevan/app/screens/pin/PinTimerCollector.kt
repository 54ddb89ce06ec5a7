package com.pelvevan.app.screens.pin

import kotlinx.coroutines.flow.FlowCollector
import unnamed.StatusSource

/**
 * Cancels the lockout timer once the PIN entry is no longer locked out.
 */
class PinTimerCollector(
    private val viewModel: PinViewModel,
) : FlowCollector<StatusSource.Status?> {
    override suspend fun emit(value: StatusSource.Status?) {
        if (!viewModel.isLockedOut()) {
            viewModel.timerJob?.cancel()
        }
    }
}
