package unnamed

/**
 * Holds a single AccountRepository, exposed read-only as repository.
 */
class RepositoryHolder(val repository: AccountRepository)
