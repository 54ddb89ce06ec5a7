package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * Exposes the phase states.
 */
interface StateProvider {
    val states: StateFlow<Phase>

    /** [states] under the name the multiselect login reads it. */
    fun appState(): StateFlow<Phase> = states
}
