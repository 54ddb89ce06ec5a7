/*
 * Runs a 60-second countdown and writes each tick's remaining seconds into the UI state's
 * resendTimer, setting it to 0 when finished; collect suspends until the flow completes.
 */
package unnamed

import com.pelvevan.app.screens.auth.enter2faCode.Enter2faCodeViewModel
import kotlinx.coroutines.flow.update

suspend fun startResendTimer(viewModel: Enter2faCodeViewModel) {
    viewModel.countdownTimer.countdown(60).collect { event ->
        when (event) {
            is CountdownTimer.Event.Tick -> viewModel.uiState.update { currentState ->
                currentState.copy(resendTimer = event.remainingSeconds)
            }
            CountdownTimer.Event.Finished -> viewModel.uiState.update { currentState ->
                currentState.copy(resendTimer = 0)
            }
        }
    }
}
