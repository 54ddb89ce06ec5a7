package unnamed

/**
 * Exposes the phase states.
 */
interface StateProvider {
    fun getStates(): cm9<Phase>
}
