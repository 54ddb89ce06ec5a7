package unnamed

/**
 * Holds only the DepositDataSource it is given.
 */
class ServiceHolder(val dataSource: DepositDataSource)
