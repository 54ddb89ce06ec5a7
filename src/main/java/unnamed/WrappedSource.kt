/*
 * Wraps a DepositDataSource so it can be passed as one object.
 */
package unnamed

class WrappedSource(val source: DepositDataSource)
