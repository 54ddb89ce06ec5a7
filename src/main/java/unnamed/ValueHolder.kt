/*
 * Immutable wrapper around a single HeldValue.
 */
package unnamed

class ValueHolder(val value: HeldValue)
