package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ObservableFlagHolder : ChangeListener, ScopeProvider {
    /** Null until the first change arrives. */
    val state = MutableStateFlow<Boolean?>(null)

    /**
     * Each change is mirrored into state, which flagState exposes.
     */
    override fun onValueChanged(newValue: Boolean) {
        state.value = newValue
    }

    override val flagState: StateFlow<Boolean?>
        get() = state
}
