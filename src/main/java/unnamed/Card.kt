/*
 * Data holder for a timestamped, titled card whose toString prints only the title.
 */
package unnamed

data class Card(
    val timestamp: Long,
    val title: String,
    val description: String
) {
    override fun toString(): String {
        return title
    }
}
