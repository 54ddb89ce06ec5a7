/*
 * Wraps a single BalanceSource so it can be passed as one object.
 */
package unnamed

class ConfigHolder5(val config: BalanceSource)
