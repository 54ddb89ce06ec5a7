/*
 * Draws a path built from pathData, filling it when fillBrush is set and stroking it when
 * strokeBrush is set, and can cut it down to a window of its length. When resetPath is set, draw
 * rebuilds sourcePath from the segments and then re-trims it. When only invalidated is set, it
 * re-trims without rebuilding. strokeDirty makes draw rebuild the cached Stroke from the width,
 * cap, miter and join fields.
 */
package unnamed

import androidx.compose.ui.graphics.AndroidPathMeasure
import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.graphics.drawscope.Stroke

internal class TrimPathPainter : DrawModifier() {
    var strokeBrush: Brush2? = null
    var strokeAlpha = 1f
    var strokeStyle: Stroke? = null
    var fillBrush: Brush2? = null
    var fillAlpha = 1f
    var trimStart = 0f
    var trimEnd = 1f
    var trimOffset = 0f
    var pathData = emptyList<PathSegment>()
    var strokeWidth = 0f
    var strokeMiter = 4f
    var strokeCap = 0
    var strokeJoin = 0

    private val sourcePath = Path2()
    private val pathMeasure by lazy(LazyThreadSafetyMode.NONE) {
        AndroidPathMeasure(android.graphics.PathMeasure())
    }

    private var renderPath = sourcePath

    var resetPath = true
    var invalidated = false
    var strokeDirty = true

    override fun DrawScopeExtensions.draw() {
        if (resetPath) {
            PathRenderer.drawPathSegments(pathData, sourcePath)
            updatePath()
        } else if (invalidated) {
            updatePath()
        }
        // Both flags are cleared after every draw, so later draws reuse renderPath until a flag is
        // set again.
        resetPath = false
        invalidated = false

        fillBrush?.let { brush ->
            drawPath(renderPath, brush, fillAlpha)
        }

        strokeBrush?.let { brush ->
            var style = strokeStyle
            if (strokeDirty || style == null) {
                style = Stroke(strokeWidth, strokeCap, strokeMiter, strokeJoin)
                strokeStyle = style
                strokeDirty = false
            }
            drawPath(renderPath, brush, strokeAlpha, style)
        }
    }

    private fun updatePath() {
        // Only the exact pair 0 and 1 skips trimming, and trimOffset is ignored in that case, so
        // an offset alone leaves the path untrimmed.
        if (trimStart == 0f && trimEnd == 1f) {
            // No trimming, use source path directly.
            renderPath = sourcePath
            return
        }

        if (renderPath == sourcePath) {
            // First trimmed render: allocate a separate path.
            renderPath = Path2()
        } else {
            // If we have allocated a path before, reuse it by reset and rewind.
            val size = renderPath.size
            renderPath.reset()
            renderPath.rewind(size)
        }

        pathMeasure.appendTo(sourcePath)

        val length = pathMeasure.length
        // The offset shifts both ends and %1 wraps each into a single lap; for example trimStart
        // 0.8, trimEnd 0.2, trimOffset 0.1 and length 100 give start 90 and end 30.
        val start = (trimStart + trimOffset) % 1 * length
        val end = (trimEnd + trimOffset) % 1 * length

        if (start > end) {
            // This is actually a sub path, we are trimming from start to 100% first and then
            // from 0 to end%.
            pathMeasure.hitTest(start, length, renderPath)
            pathMeasure.hitTest(0f, end, renderPath)
        } else {
            pathMeasure.hitTest(start, end, renderPath)
        }
    }

    override fun toString(): String = sourcePath.toString()
}
