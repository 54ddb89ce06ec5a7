/*
 * Contract for anything that exposes a single read-only text string.
 */
package unnamed

interface LabelProvider {
    val text: String
}
