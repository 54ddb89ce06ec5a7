/*
 * Wraps a single DepositDataSource as a read-only property named argument.
 */
package unnamed

class ArgumentHolder(val argument: DepositDataSource)
