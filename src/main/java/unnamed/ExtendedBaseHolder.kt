/*
 * Declares an open, empty subclass of BaseHolder that adds no members.
 */
package unnamed

internal open class ExtendedBaseHolder : BaseHolder() {
}
