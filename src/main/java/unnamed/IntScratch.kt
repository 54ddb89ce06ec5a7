/*
 * Holds a two-element IntArray in a singleton, so every caller shares the same instance.
 */
package unnamed

internal object IntScratch {
    val buffer = IntArray(2)
}
