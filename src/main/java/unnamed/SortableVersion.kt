/*
 * Orders versions by major and then minor. label and tag are ignored, so versions differing only
 * in those compare equal.
 */
package unnamed

class SortableVersion(
    val label: String,
    val major: Int,
    val minor: Int,
    val tag: String
) : Comparable<SortableVersion> {
    override fun compareTo(other: SortableVersion): Int {
        // Example: 2.3 against 2.5 gives majorDiff 0, so the result is 3 - 5 = -2.
        return (major - other.major)
            .let { majorDiff -> if (majorDiff == 0) minor - other.minor else majorDiff }
    }
}
