/*
 * Open subclass of SetUtils that adds no members of its own.
 */
package unnamed

open class BaseScreen2 : SetUtils() {
}
