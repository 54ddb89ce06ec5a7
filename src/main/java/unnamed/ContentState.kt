package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * Shared shape of content states: an active flag and a session provider.
 */
sealed interface ContentState {
    val isActive: Boolean
    val session: StateFlow<*>
}
