/*
 * Holds one AccountRepository in the read-only property source and does nothing else.
 */
package unnamed

class AccountRepositoryHolderSecondary(val source: AccountRepository)
