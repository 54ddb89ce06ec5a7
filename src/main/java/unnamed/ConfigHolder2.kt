/*
 * Wraps one ConfigSource and exposes it as the config property.
 */
package unnamed

class ConfigHolder2(val config: ConfigSource)
