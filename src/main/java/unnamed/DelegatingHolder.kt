/*
 * Holds one Boolean screen state, false at start, in a MutableStateFlow and exposes a read-only
 * view of it. updateState overwrites the value, and setting an equal value emits nothing new.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DelegatingHolder : ScreenStateOwner, Stateful<MutableStateFlow<Boolean>> {
    override val _state: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override val state: StateFlow<Boolean> = _state.asStateFlow()

    override fun updateState(state: Boolean) {
        _state.value = state
    }

}
