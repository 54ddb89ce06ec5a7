/*
 * Navigation action type with a single stateless Back case.
 */
package unnamed

interface NavigationAction2 {
    data object Back : NavigationAction2
}
