/*
 * Holds one DepositDataSource, given at construction and exposed read-only.
 */
package unnamed

class ServiceHolder6(val dataSource: DepositDataSource)
