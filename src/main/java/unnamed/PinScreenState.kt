package unnamed

import com.pelvevan.app.screens.pin.PinViewState

/**
 * Data class, so equality and copy cover all eight fields, including pin and shakeTrigger.
 */
data class PinScreenState(
    val pinState: PinViewState,
    val showBiometrics: Boolean,
    val showBackspace: Boolean,
    val shakeTrigger: Long,
    val pin: String,
    val isCancelable: Boolean,
    val cooldownMinutesRemaining: Int,
    val showCooldown: Boolean,
)
