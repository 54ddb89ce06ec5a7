package unnamed

/**
 * Holds a single state value.
 */
class StateHolder6(val state: StateSource)
