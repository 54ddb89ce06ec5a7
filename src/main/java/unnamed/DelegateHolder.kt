/*
 * Holds an account repository, exposed as the read-only delegate property.
 */
package unnamed

class DelegateHolder(
    val delegate: AccountRepository
)
