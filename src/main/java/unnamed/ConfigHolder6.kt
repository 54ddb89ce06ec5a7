/*
 * Holds one TransactionRepository as config and has no behavior of its own.
 */
package unnamed

class ConfigHolder6(val config: TransactionRepository)
