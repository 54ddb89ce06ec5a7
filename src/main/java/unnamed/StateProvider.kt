package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * Exposes the phase states.
 */
interface StateProvider {
    val states: StateFlow<Phase>
}
