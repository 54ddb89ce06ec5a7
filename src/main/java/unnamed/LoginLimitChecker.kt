package unnamed

/**
 * Holds an AccountRepository as its only dependency and declares no members.
 */
class LoginLimitChecker(private val source: AccountRepository)
