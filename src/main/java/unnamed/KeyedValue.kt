/*
 * Immutable pairing of a Key2 with a value of any type.
 */
package unnamed

class KeyedValue<T>(val key: Key2, val value: T)
