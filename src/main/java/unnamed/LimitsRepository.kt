package unnamed

/**
 * Wraps one AccountRepository reference and has no behaviour of its own.
 */
class LimitsRepository(val value: AccountRepository)
