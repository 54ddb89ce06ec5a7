/*
 * Shares a single NavigatorType instance, built from 0, with all callers.
 */
package unnamed

object DefaultsHolder2 {
    val navigatorType = NavigatorType(0)
}
