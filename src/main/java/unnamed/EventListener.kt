package unnamed

/**
 * Receives refresh events of a given type.
 */
interface EventListener {
    fun onEvent(type: RefreshEvent)

    /** Whether the listener takes events now. */
    fun isEnabled(): Boolean
}
