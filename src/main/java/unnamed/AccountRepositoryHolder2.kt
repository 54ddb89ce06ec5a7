/*
 * Wraps an AccountRepository, exposing it unchanged as a read-only property.
 */
package unnamed

class AccountRepositoryHolder2(
    val wrapped: AccountRepository
)
