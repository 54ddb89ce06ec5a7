/*
 * Holds an AccountRepository as a public read-only property.
 */
package unnamed

class RepositoryHolder6(val repository: AccountRepository)
