package unnamed

/** A repository around the payment repository. */
class RepositoryImpl(val repository: Repository)
