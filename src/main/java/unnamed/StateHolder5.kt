package unnamed

/**
 * Holds one ConfigStore in state and adds no behaviour.
 */
class StateHolder5(val state: ConfigStore)
