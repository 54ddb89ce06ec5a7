/*
 * Exposes EmptyState as the default BaseState instance.
 */
package unnamed

object ThemeDefaults {
    val defaultInstance: BaseState = EmptyState
}
