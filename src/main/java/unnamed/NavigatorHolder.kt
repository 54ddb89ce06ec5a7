/*
 * Wraps an AccountRepository in a data class under the name navigator.
 */
package unnamed

data class NavigatorHolder(val navigator: AccountRepository)
