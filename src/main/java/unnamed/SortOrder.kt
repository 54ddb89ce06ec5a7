/*
 * Two sort directions, each with the label shown for it.
 */
package unnamed

enum class SortOrder(val label: String) {
    ASC("A-Z"),
    DESC("Z-A")
}
