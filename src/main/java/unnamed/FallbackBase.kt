/*
 * Open subclass of ParentBase that adds no members of its own.
 */
package unnamed

open class FallbackBase : ParentBase()
