package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.minutes

class SessionTimeoutWarnings(
    val settings: CoroutineSettings,
    val scope: AppCoroutineScope
) {
    @Volatile
    var isStarted: Boolean = false

    /**
     * Maps remaining session seconds to the warning shown, 1200 seconds for 20 minutes and 300 for
     * 5.
     */
    val warnings = mapOf<Long, SessionWarning>(
        20.minutes.inWholeSeconds to SessionWarning.SESSION_WARNING_20_MIN_LEFT_DIALOG,
        5.minutes.inWholeSeconds to SessionWarning.SESSION_WARNING_5_MIN_LEFT_DIALOG
    )

    val mutableStateFlow = MutableStateFlow<SessionWarning?>(null)

    fun observe(): StateFlow<SessionWarning?> {
        // Double-checked with the volatile flag so expiration checking starts only once across
        // threads.
        if (isStarted.not()) {
            synchronized(this) {
                if (!isStarted) {
                    isStarted = true

                    scope.launch { checkSessionExpiration() }
                }
            }
        }

        // Callers get a read-only view; only this class writes warnings.
        return mutableStateFlow.asStateFlow()
    }

    /** Shows the warning whose remaining-seconds mark the running session timer reaches. */
    private suspend fun checkSessionExpiration() {
        settings.stateFlow.collect { state ->
            if (state is TimerState.Active) {
                warnings[state.remainingSeconds]?.let { mutableStateFlow.value = it }
            }
        }
    }
}
