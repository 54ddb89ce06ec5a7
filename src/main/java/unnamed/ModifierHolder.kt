package unnamed

/** Holds the account repository for the personal details and address forms. */
class ModifierHolder(val repository: AccountRepository)
