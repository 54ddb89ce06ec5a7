/*
 * Describes a measured size with alignment lines and a dispose hook; onPlaced defaults to null.
 */
package unnamed

import androidx.compose.ui.layout.AlignmentLine

interface MeasureResult {
    val width: Int

    val height: Int

    val alignmentLines: Map<AlignmentLine, Int>

    fun dispose()

    val onPlaced: ((Any?) -> Unit)?
        get() = null
}
