package unnamed

/**
 * Holds a [ConfigSource].
 */
class ServiceHolder2(val service: ConfigSource)
