/*
 * Wraps one LazyListController, exposing it through the read-only authState property.
 */
package unnamed

internal class AuthStateHolder(val authState: LazyListController)
