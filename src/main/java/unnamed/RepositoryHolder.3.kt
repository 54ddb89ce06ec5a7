package unnamed

/**
 * Holds one AccountRepository reference and adds no behaviour of its own.
 */
class RepositoryHolder(
    val repository: AccountRepository
)
