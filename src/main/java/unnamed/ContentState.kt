package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * Shared shape of content states: an active flag and a session provider.
 */
sealed interface ContentState {
    val isActive: Boolean
    val session: StateFlow<*>

    /** Signed in or out, as the session changes. */
    fun observeAuthState(): kotlinx.coroutines.flow.Flow<AuthState>
}
