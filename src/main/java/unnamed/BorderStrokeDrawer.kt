/*
 * Fills the shape held by a ResultState with one color: a rectangle for SuccessState, a rounded
 * rectangle or a cached path for LoadedState, and the error path for FailureState. Corners and
 * sizes are packed into Longs the way Compose packs Offset and Size, with the first float's raw
 * bits in the upper 32 bits and the second float's bits in the lower 32. packSize derives the
 * rectangle's size from its edges.
 */
package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope

object BorderStrokeDrawer {

    @JvmStatic
    fun DrawScope.drawBorderBrush(state: ResultState, color: Long) {
        val colorFilter = SharedInstance
        when (state) {
            is ResultState.SuccessState -> {
                val rect = state.data
                val left = rect.widthPriority
                val top = rect.modulusPriority
                // Masking the y bits with 0xffffffff stops a negative coordinate's sign-extended
                // Int from overwriting the x half.
                val leftBits = left.toRawBits().toLong()
                drawRect(
                    color,
                    (top.toRawBits().toLong() and 0xffffffffL) or (leftBits shl 32),
                    rect.packSize(),
                    1.0f,
                    colorFilter,
                    null,
                    3
                )
            }
            is ResultState.LoadedState -> {
                val cache = state.cache
                when {
                    cache == null -> {
                        val roundRect = state.request
                        // Only the upper half of topLeftCornerRadius is read, and that one value
                        // fills both halves of the radius passed below.
                        val radius = Float.fromBits((roundRect.topLeftCornerRadius shr 32).toInt())
                        val left = roundRect.left
                        val top = roundRect.top
                        val topLeft = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                        val width = roundRect.width
                        val height = roundRect.height
                        drawRoundRect(
                            color,
                            topLeft,
                            (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL),
                            (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL),
                            colorFilter
                        )
                    }
                    else -> {
                        // A non-null cached path is drawn as is, and the rounded rectangle is not
                        // rebuilt from the request.
                        drawPath(cache, color, 1.0f, colorFilter)
                    }
                }
            }
            is ResultState.FailureState -> {
                drawPath(state.error, color, 1.0f, colorFilter)
            }
        }
    }

    @JvmStatic
    fun equalityKey.packSize(): Long {
        // Example: edges 10 and 50 give width 40, and edges 5 and 25 give height 20; bits(40f) go
        // in the upper half and bits(20f) in the lower half.
        val width = mismatchPriority - widthPriority
        val height = heightPriority - modulusPriority
        val widthBits = width.toRawBits().toLong()
        return (height.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
    }
}
