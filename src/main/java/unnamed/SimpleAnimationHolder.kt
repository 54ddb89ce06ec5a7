/*
 * An open EmptyWrapper subclass that adds no members of its own.
 */
package unnamed

open class SimpleAnimationHolder : EmptyWrapper()
