package unnamed

/**
 * Wraps a single repository reference.
 */
class RepositoryHolder(val repository: Repository)
