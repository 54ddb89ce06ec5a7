/*
 * Sealed subtype of EditableTextField; its subclasses must share this package and module.
 */
package unnamed

sealed class SealedBase : EditableTextField()
