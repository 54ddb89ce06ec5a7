/*
 * Keeps an AccountRepository given at construction, nothing more.
 */
package unnamed

class ContextHolder3(val repository: AccountRepository)
