package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The process phase that [AppStateObserver] sets from the process lifecycle, read by others as
 * [StateProvider]; when the app leaves the foreground the time is saved through [timestampStore].
 */
class AppStateHolder(@JvmField val timestampStore: SessionHolder) : StateProvider {
    @JvmField
    val phaseState = MutableStateFlow(Phase.IDLE)

    override val states: StateFlow<Phase> get() = phaseState
}
