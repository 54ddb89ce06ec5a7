package unnamed

/** Holds the account repository. */
class RepositoryHolder5(val repository: AccountRepository)
