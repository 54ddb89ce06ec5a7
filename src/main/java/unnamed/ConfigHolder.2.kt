package unnamed

/**
 * Wraps a DisplayConfig so it can be passed as one object.
 */
class ConfigHolder(
    val config: DisplayConfig
)
