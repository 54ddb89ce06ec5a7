/*
 * A single method that returns a value packed into a Long.
 */
package unnamed

interface PackedValueProvider {
    fun packedValue(): Long
}
