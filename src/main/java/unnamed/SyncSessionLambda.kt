/*
 * Builds a coroutine block that closes registration when retries aren't allowed, or otherwise
 * re-authorizes, reloads flow state and posts Close.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal fun DynamicRegistrationViewModel.syncSession(): suspend CoroutineScope.() -> Unit = {
    if (!repository.isRetryAllowed()) {
        closeRegistration()
    } else {
        repository.apply {
            authorizeWith(sessionToken)
            loadFlowState()
        }
        events.post(DynamicRegistrationViewModel.NavigationEvent.Close)
    }
}
