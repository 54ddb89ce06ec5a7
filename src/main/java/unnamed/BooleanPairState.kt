package unnamed

/**
 * Сочетание [BooleanPairSource] и [ToggleListener]:
 * - any listener.applyEnabled/applyVisible update the source
 */
internal class BooleanPairState : BooleanPairSource, ToggleListener {

    val events = StateFactory.create<Pair<Boolean, Boolean>>()

    var firstValue = false
    var secondValue = false


    /**
     * Always returns the same events instance.
     */
    override fun state(): MutableState<Pair<Boolean, Boolean>> = events

    /**
     * applyEnabled sets the second component and applyVisible the first. Each emits the full
     * current pair.
     */
    override fun applyEnabled(value: Boolean) {
        secondValue = value
        events.update(firstValue to secondValue)
    }

    override fun applyVisible(value: Boolean) {
        firstValue = value
        events.update(firstValue to secondValue)
    }

}
