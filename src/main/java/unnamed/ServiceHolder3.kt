/*
 * Holds a single DepositDataSource and exposes it read-only as service.
 */
package unnamed

internal class ServiceHolder3(val service: DepositDataSource)
