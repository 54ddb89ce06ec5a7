/*
 * Declares a CompositionLocalKey of Any? whose default factory returns null.
 */
package unnamed

val emptyProvider = CompositionLocalKey<Any?> { null }
