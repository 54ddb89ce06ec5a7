package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The pair (visible, enabled) a [ToggleListener] last set, as [BooleanPairState] keeps it. */
interface BooleanPairSource {
    fun state(): MutableStateFlow<Pair<Boolean, Boolean>>
}
