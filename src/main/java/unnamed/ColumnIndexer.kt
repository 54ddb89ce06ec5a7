/*
 * Maps a count to row and column indices in cells or pixels, and exposes a value.
 */
package unnamed

interface ColumnIndexer {
    fun rowCellIndex(count: Int): Int
    fun rowPixelIndex(count: Int): Int
    fun columnPixelIndex(count: Int): Int
    val value: Any
    fun columnCellIndex(count: Int): Int
}
