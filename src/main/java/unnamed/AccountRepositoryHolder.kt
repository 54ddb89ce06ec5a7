package unnamed

/**
 * Wraps an AccountRepository so it can be passed around as its own type.
 */
class AccountRepositoryHolder(val delegate: AccountRepository)
