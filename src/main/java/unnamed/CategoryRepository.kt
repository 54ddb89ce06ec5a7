package unnamed

/** The player's categories, read from the account repository. */
class CategoryRepository(val repository: AccountRepository)
