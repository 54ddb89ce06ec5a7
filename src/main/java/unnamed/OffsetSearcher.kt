/*
 * Declares two calculations and one stateless default instance. searchRange picks at most one
 * mapping value at or below start. adjustOffset caps a requested value by a measured item's
 * main-axis coordinate. The two methods share no state and can be called in any order.
 */
package unnamed

import androidx.compose.ui.util.fastFirstOrNull
import kotlin.math.max
import kotlin.math.min

internal interface OffsetSearcher {
    fun searchRange(start: Int, end: Int, mapping: IndexList): MutableIndexList

    fun adjustOffset(
        pathSelections: ArrayList<MeasuredLazyItem>,
        pathIndex: Int,
        newSelection: Int,
        currentSelection: Int,
        offset: Int,
    ): Int

    companion object {
        val instance: OffsetSearcher = object : OffsetSearcher {
            // end only gates the work: the search needs end >= start and a non-empty mapping,
            // otherwise it returns EMPTY.
            override fun searchRange(start: Int, end: Int, mapping: IndexList): MutableIndexList {
                if (end - start >= 0 && mapping.size != 0) {
                    var closestSelection = -1
                    // Keeps the last value seen before the first one above start. For the
                    // ascending mapping [2, 5, 9] with start 6 it returns [5]; with start 1 it
                    // returns EMPTY.
                    for (i in 0..<mapping.size) {
                        if (mapping.get(i) > start) {
                            break
                        }
                        closestSelection = mapping.get(i)
                    }

                    return if (closestSelection == -1) {
                        IndexListDefaults.EMPTY
                    } else {
                        MutableIndexList(1).apply { add(closestSelection) }
                    }
                }
                return IndexListDefaults.EMPTY
            }

            override fun adjustOffset(
                pathSelections: ArrayList<MeasuredLazyItem>,
                pathIndex: Int,
                newSelection: Int,
                currentSelection: Int,
                offset: Int,
            ): Int {
                // Uses the first measured item whose index differs from pathIndex; with none,
                // Int.MIN_VALUE marks the coordinate as absent.
                val pathSelection = pathSelections.fastFirstOrNull {
                    it.index != pathIndex
                }

                // Main-axis coordinate of the packed offset: x in the high, y in the low 32 bits
                val mainAxisOffset = if (pathSelection != null) {
                    val packedOffset = pathSelection.getOffset(0)
                    (if (pathSelection.isVertical()) packedOffset and 0xffffffffL else packedOffset shr 32).toInt()
                } else {
                    Int.MIN_VALUE
                }

                // Int.MIN_VALUE in currentSelection means there is no current value, so only
                // -offset is used.
                val requestedProgression = if (currentSelection == Int.MIN_VALUE) {
                    -offset
                } else {
                    max(-offset, currentSelection)
                }

                // Example: offset 10, currentSelection 5, coordinate 20 and newSelection 18 give
                // max(-10, 5) = 5, then min(5, 2) = 2.
                return if (mainAxisOffset != Int.MIN_VALUE) {
                    min(requestedProgression, mainAxisOffset - newSelection)
                } else {
                    requestedProgression
                }
            }
        }
    }
}
