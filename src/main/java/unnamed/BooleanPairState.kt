/*
 * Holds two flags and publishes them together as one pair in events: applyVisible sets the first
 * half, applyEnabled the second, and each keeps the other half.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Сочетание [BooleanPairSource] и [ToggleListener]:
 * - any listener.applyEnabled/applyVisible update the source
 */
internal class BooleanPairState : BooleanPairSource, ToggleListener {

    val events = MutableStateFlow(false to false)

    /**
     * These cached halves let each setter rebuild the whole pair. Setting an unchanged pair emits
     * nothing, because StateFlow skips equal values.
     */
    var firstValue = false
    var secondValue = false


    override fun state(): MutableStateFlow<Pair<Boolean, Boolean>> = events

    override fun applyEnabled(value: Boolean) {
        secondValue = value
        events.value = firstValue to secondValue
    }

    override fun applyVisible(value: Boolean) {
        firstValue = value
        events.value = firstValue to secondValue
    }

}
