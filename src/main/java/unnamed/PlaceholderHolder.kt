/*
 * An open class with no members, so subclasses inherit nothing from it.
 */
package unnamed

open class PlaceholderHolder
