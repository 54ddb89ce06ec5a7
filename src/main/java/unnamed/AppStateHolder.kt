package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The app's process phase (foreground, background, idle), set by AppStateObserver as the process
 * lifecycle moves and read as [StateProvider]; [timestampStore] keeps when the app last left the
 * foreground.
 */
class AppStateHolder(val timestampStore: SessionHolder) : StateProvider {
    val phaseState = MutableStateFlow(Phase.IDLE)

    override val states: StateFlow<Phase> get() = phaseState
}
