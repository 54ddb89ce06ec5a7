/*
 * Holds two fixed strings: a run of ten H characters, and that run twice on separate lines.
 */
package unnamed

object HeaderTextConstants {
    @JvmField
    val divider: String = "H".repeat(10)

    @JvmField
    val doubleDivider: String = "$divider\n$divider"
}
