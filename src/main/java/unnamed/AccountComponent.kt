package unnamed

/** Holds the account repository (RepositoryFactory's other kind). */
class AccountComponent(val repository: AccountRepository)
