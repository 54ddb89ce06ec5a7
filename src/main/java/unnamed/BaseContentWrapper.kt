/*
 * Open subclass of ContentWrapper that adds no members, so other types can extend it.
 */
package unnamed

open class BaseContentWrapper : ContentWrapper()
