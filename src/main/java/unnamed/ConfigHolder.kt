/*
 * Holds a single BalanceSource exposed as the read-only config property.
 */
package unnamed

class ConfigHolder(val config: BalanceSource)
