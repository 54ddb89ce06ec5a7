/*
 * Exposes a read-only flow of session-timeout dialog states. The first call to observe launches a
 * SessionDialogCollector on the app scope, which is handed this instance. Later calls return views
 * of the same flow, which starts as null.
 */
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
     * Keys are remaining seconds: 1200 for the 20-minute warning and 300 for the 5-minute warning.
     */
    val warnings = mapOf<Long, SessionDialogState>(
        20.minutes.inWholeSeconds to SessionDialogState.SESSION_WARNING_20_MIN_LEFT_DIALOG,
        5.minutes.inWholeSeconds to SessionDialogState.SESSION_WARNING_5_MIN_LEFT_DIALOG
    )

    val mutableStateFlow = MutableStateFlow<SessionDialogState?>(null)

    fun observe(): StateFlow<SessionDialogState?> {
        if (isStarted.not()) {
            // Double-checked locking: the volatile flag skips the lock after start, and the
            // recheck inside stops two concurrent callers from launching two collectors.
            synchronized(this) {
                if (!isStarted) {
                    isStarted = true

                    scope.launch { SessionDialogCollector(this@SessionTimeoutWarnings).collectSessionDialogs() }
                }
            }
        }

        return mutableStateFlow.asStateFlow()
    }
}
