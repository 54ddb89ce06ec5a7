package unnamed

/**
 * Holds one ConfigStore and adds no behaviour.
 */
class StateHolder5(val configStore: ConfigStore)
