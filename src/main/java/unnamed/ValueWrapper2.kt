package unnamed

/** Wraps an [AccountRepository]. */
class ValueWrapper2(val source: AccountRepository)
