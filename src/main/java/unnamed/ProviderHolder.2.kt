package unnamed

/**
 * Holds the AuthDataSource and adds no behaviour of its own.
 */
class ProviderHolder(val source: AuthDataSource)
