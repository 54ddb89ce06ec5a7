package unnamed

import com.pelvevan.app.screens.pin.PinViewState

/**
 * Data class, so equality and copy cover all eight fields, including pin and errorAt.
 */
data class PinScreenState(
    val state: PinViewState,
    val biometricsAvailable: Boolean,
    val hasDigits: Boolean,
    val errorAt: Long,
    val pin: String,
    val canCancel: Boolean,
    val minutesLeft: Int,
    val locked: Boolean,
)
