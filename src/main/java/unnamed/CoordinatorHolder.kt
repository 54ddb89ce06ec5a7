package unnamed

/**
 * Holds an AccountRepository and nothing else.
 */
class CoordinatorHolder(val coordinator: AccountRepository)
