/*
 * Wraps a single AccountRepository reference and adds no behaviour.
 */
package unnamed

internal class RepositoryHolder4(val repository: AccountRepository)
