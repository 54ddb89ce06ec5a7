/*
 * Contract for a type that exposes a read-only Int value.
 */
package unnamed

interface ValueHolder9 {
    val value: Int
}
