/*
 * Keeps one AccountRepository passed in at construction; it has no behaviour.
 */
package unnamed

class CoordinatorHolder(val repository: AccountRepository)
