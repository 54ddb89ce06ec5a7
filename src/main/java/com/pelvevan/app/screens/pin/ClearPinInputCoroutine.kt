package com.pelvevan.app.screens.pin

import kotlinx.coroutines.flow.update

/**
 * Moves the PIN screen back to the create step with an empty PIN and clears
 * the PIN awaiting confirmation. All other state fields keep their values.
 *
 * @receiver The [PinViewModel] whose state is reset.
 */
internal suspend fun PinViewModel.clearPinInputCoroutine() {
    // Copying the state leaves every field other than state and pin unchanged.
    uiState.update { state ->
        state.copy(
            state = PinViewState.CreateState,
            pin = "",
        )
    }
    // Cleared so a later confirm step does not compare against the earlier PIN.
    pinToConfirm.value = ""
}
