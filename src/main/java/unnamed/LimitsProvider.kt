/*
 * Holds an account repository, exposed as source, and adds no behaviour of its own.
 */
package unnamed

class LimitsProvider(
    val source: AccountRepository
)
