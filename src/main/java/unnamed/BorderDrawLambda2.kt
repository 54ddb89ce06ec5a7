/*
 * Builds the cached draw step for a border stroke around a shape. invoke turns the width into
 * whole pixels, caps it at half the smaller side, and then branches on what the shape's fillArea
 * returns. A plain rectangle becomes one inset stroke, and a rounded rectangle goes either to
 * RoundRectBorder or to a path with an inner hole. Any other outline is stroked into an offscreen
 * bitmap and then trimmed by a mask. Path, bitmap, canvas and draw scope live in border.cache, are
 * created on first need and are reused by later calls, so each pass resets or clears them before
 * drawing.
 */
package unnamed

import android.graphics.Path
import android.graphics.RectF
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.BlendMode

/**
 * Serves as the cache-build lambda: each call reads the same border and may fill or reuse its
 * cache fields.
 */
internal class BorderDrawLambda2(
    val border: BorderStroke,
) : (CacheDrawScope) -> DrawResult {

    /**
     * Returns the empty node when the scaled width is negative or the size has no positive minimum
     * dimension; otherwise every branch ends in cache.onDraw.
     */
    override fun invoke(cache: CacheDrawScope): DrawResult {
        val border = this.border
        val borderWidth = border.width
        if (cache.density * borderWidth >= 0f && minDimension(cache.drawContext.size) > 0f) {
            // a zero width is drawn as a one pixel line
            val strokeWidth = if (dpEquals(border.width, 0f)) {
                1.0f
            } else {
                // Rounds the scaled width up to whole pixels, e.g. 1.5 dp at density 2.5 gives
                // 3.75 and then 4.
                ceil(cache.density * border.width)
            }
            // Caps the stroke at half the smaller side, rounded up: for a 10 by 6 size the cap is
            // 3, so a 4 px stroke becomes 3.
            val strokeWidthOneSide =
                min(strokeWidth, ceil(minDimension(cache.drawContext.size) / 2f))
            val inset = strokeWidthOneSide / 2f
            // Packs inset into both 32-bit halves, giving an offset with equal x and y, 1.5 and
            // 1.5 for a 3 px stroke.
            val holeOffset = (inset.toRawBits().toLong() shl 32) or (inset.toRawBits().toLong() and 0xffffffffL)
            // Size keeps width in the high 32 bits and height in the low ones; the hole is the
            // size less one stroke width, 7 by 3 for 10 by 6 with a 3 px stroke.
            val holeWidth = Float.fromBits((cache.drawContext.size shr 32).toInt()) - strokeWidthOneSide
            val holeHeight = Float.fromBits((cache.drawContext.size and 0xffffffffL).toInt()) - strokeWidthOneSide
            // Repacks with width high and height low, the same layout as the size.
            val holeSize = (holeHeight.toRawBits().toLong() and 0xffffffffL) or (holeWidth.toRawBits().toLong() shl 32)
            val doubleStrokeWidth = strokeWidthOneSide * 2f
            // True when two strokes do not fit across the smaller side, e.g. side 5 caps a large
            // stroke at 3 and 6 exceeds 5, so no hole is left.
            val spansMaxSizeForHole = doubleStrokeWidth > minDimension(cache.drawContext.size)
            return when (val borderFill = border.shape.fillArea(
                cache.drawContext.size, cache.drawContext.layoutDirection, cache
            )) {
                is ResultState.FailureState -> {
                    val brush = border.brush
                    val outlinePath = borderFill.error
                    if (spansMaxSizeForHole) {
                        // Too thick for a hole, so the outline is drawn directly without the
                        // bitmap.
                        return cache.onDraw(ExternalCanvas(borderFill, brush))
                    }
                    val bitmapConfig: Int
                    val finishedColor: ColorFilterHolder?
                    if (brush is SolidColor) {
                        // A solid color is kept at full alpha in this filter holder for
                        // CachedBorder, and it asks for bitmap config 1 instead of 0.
                        finishedColor = ColorFilterHolder(ColorDefaults.copy(brush.color, 1.0f), 5)
                        bitmapConfig = 1
                    } else {
                        bitmapConfig = 0
                        finishedColor = null
                    }
                    val bounds = outlinePath.getBounds()
                    // The cache is created on first use and kept on the border, so later calls
                    // reuse its path and bitmap.
                    if (border.cache == null) {
                        border.cache = BorderCache(0)
                    }
                    val borderCache = border.cache!!
                    var borderPath = borderCache.borderPath
                    if (borderPath == null) {
                        borderPath = createDefault()
                        borderCache.borderPath = borderPath
                    }
                    // Reset clears the path left by an earlier call before new contours are added.
                    borderPath.reset()

                    // mask path: the bounds rectangle without the outline
                    val left = bounds.left
                    val bottom = bounds.bottom
                    val right = bounds.right
                    val top = bounds.top
                    if (left.isNaN() || top.isNaN() || right.isNaN() || bottom.isNaN()) {
                        throwIllegalState("Invalid rectangle, make sure no value is NaN")
                    }
                    if (borderPath.rectF == null) {
                        borderPath.rectF = RectF()
                    }
                    borderPath.rectF!!.set(bounds.left, top, right, bottom)
                    borderPath.internalPath.addRect(borderPath.rectF!!, Path.Direction.CCW)
                    // Op writes its result back into borderPath, which is later used to clear the
                    // area outside the outline.
                    borderPath.op(borderPath, outlinePath, 0)

                    // Holder filled with the finished bitmap at the end and passed to
                    // CachedBorder.
                    val cachedBitmap = Ref.ObjectRef<BitmapHolder>()
                    val bitmapRight = bounds.right
                    val bitmapTop = bounds.top
                    val bitmapLeft = bounds.left
                    // Rounds each bounds extent up, with width high and height low: bounds from
                    // 0.5 to 10.2 wide give 10.
                    val bitmapSize = (ceil(bitmapRight - bitmapLeft).toInt().toLong() shl 32) or
                            (ceil(bounds.bottom - bitmapTop).toInt().toLong() and 0xffffffffL)

                    val bitmapCache = border.cache!!
                    var imageBitmap = bitmapCache.imageBitmap
                    var canvas = bitmapCache.canvas
                    // A cached config of 0 counts as compatible with either request; on a null
                    // bitmap this is false, but the null check below already forces a new one.
                    val compatibleConfig =
                        imageBitmap?.config == 0 || bitmapConfig == imageBitmap?.config
                    // reuse the cached bitmap only while it is big enough and has a usable config
                    if (imageBitmap == null || canvas == null ||
                        (bitmapSize shr 32).toInt() > imageBitmap.bitmap.width ||
                        (bitmapSize and 0xffffffffL).toInt() > imageBitmap.bitmap.height ||
                        !compatibleConfig
                    ) {
                        // A smaller request keeps the larger bitmap, so a new one is made only to
                        // grow or to switch config, and the canvas is rebuilt with it.
                        imageBitmap = createColorSpaceBitmap(
                            (bitmapSize shr 32).toInt(), (bitmapSize and 0xffffffffL).toInt(), bitmapConfig
                        )
                        bitmapCache.imageBitmap = imageBitmap
                        canvas = createCanvas(imageBitmap)
                        bitmapCache.canvas = canvas
                    }

                    var drawScope = bitmapCache.canvasDrawScope
                    if (drawScope == null) {
                        drawScope = CanvasDrawScope()
                        bitmapCache.canvasDrawScope = drawScope
                    }
                    val imageScope = drawScope.drawContext
                    val imageParams = drawScope.params
                    val imageSize = toSize(bitmapSize)
                    val layoutDirection = cache.drawContext.layoutDirection
                    // Save drawing params here and restore below
                    val oldDensity = imageParams.density
                    val oldLayoutDirection = imageParams.layoutDirection
                    val oldCanvas = imageParams.canvas
                    val oldSize = imageParams.size
                    // Store new params for our drawing pass
                    imageParams.density = cache
                    imageParams.layoutDirection = layoutDirection
                    imageParams.canvas = canvas
                    imageParams.size = imageSize
                    canvas.save()
                    // Clears the whole reused bitmap so pixels from an earlier border do not
                    // remain.
                    drawScope.drawRect(ColorDefaults.Black, size = imageSize, blendMode = BlendMode.Clear)

                    // Shifts drawing so the top-left corner of the bounds lands at the bitmap
                    // origin, e.g. bounds starting at 4, 2 translate by -4, -2.
                    val translateLeft = -bitmapLeft
                    val translateTop = -bitmapTop
                    imageScope.transform.translate(translateLeft, translateTop)
                    try {
                        // With the stroke centered on the outline, doubling it leaves one stroke
                        // width inside; the outer half falls in the masked area or off the bitmap.
                        drawScope.drawPath(borderFill.error, brush, style = StrokeStyle(doubleStrokeWidth))
                        // drawScope.size is the bitmap size set above; the scale grows the mask by
                        // one pixel in each dimension about the center, e.g. width 10 gives 11 /
                        // 10 = 1.1.
                        val scaleX = (Float.fromBits((drawScope.size shr 32).toInt()) + 1.0f) /
                                Float.fromBits((drawScope.size shr 32).toInt())
                        val scaleY = (Float.fromBits((drawScope.size and 0xffffffffL).toInt()) + 1.0f) /
                                Float.fromBits((drawScope.size and 0xffffffffL).toInt())
                        val center = drawScope.center
                        val previousSize = imageScope.size
                        imageScope.canvas.save()
                        try {
                            imageScope.transform.scale(scaleX, scaleY, center)
                            // Clear blending erases what the mask covers, removing the stroke
                            // outside the outline.
                            drawScope.drawPath(borderPath, brush, blendMode = BlendMode.Clear)
                        } finally {
                            // Restoring in finally returns the canvas and the recorded size even
                            // if drawing throws.
                            imageScope.canvas.restore()
                            imageScope.size = previousSize
                        }
                    } finally {
                        // Undoes the translation even on failure, since the draw scope is cached
                        // and reused across calls.
                        imageScope.transform.translate(-translateLeft, -translateTop)
                    }
                    canvas.restore()
                    // Puts back the saved params so the cached draw scope returns to its earlier
                    // state.
                    imageParams.density = oldDensity
                    imageParams.layoutDirection = oldLayoutDirection
                    imageParams.canvas = oldCanvas
                    imageParams.size = oldSize
                    imageBitmap.prepareToDraw()
                    cachedBitmap.element = imageBitmap
                    // CachedBorder receives the bounds, the bitmap holder, its size and the
                    // filter, which is null unless the brush is a solid color.
                    cache.onDraw(CachedBorder(bounds, cachedBitmap, bitmapSize, finishedColor))
                }

                is ResultState.LoadedState -> {
                    val brush = border.brush
                    val roundRect = borderFill.request
                    // Rounded shapes go to RoundRectBorder with one stroke width and only the
                    // top-left radius.
                    if (isRounded(roundRect)) {
                        val topLeftRadius = roundRect.topLeftRadius
                        val drawStyle = StrokeStyle(strokeWidthOneSide)
                        return cache.onDraw(
                            RoundRectBorder(
                                spansMaxSizeForHole, brush, topLeftRadius, inset,
                                strokeWidthOneSide, holeOffset, holeSize, drawStyle
                            )
                        )
                    }

                    if (border.cache == null) {
                        border.cache = BorderCache(0)
                    }
                    val borderCache = border.cache!!
                    var borderPath = borderCache.borderPath
                    if (borderPath == null) {
                        borderPath = createDefault()
                        borderCache.borderPath = borderPath
                    }
                    borderPath.reset()
                    borderPath.addRoundRect(roundRect)

                    // When no hole fits, the full rounded rectangle stays filled.
                    if (!spansMaxSizeForHole) {
                        // punch out the outline inset by the stroke width on every side
                        val innerPath = createDefault()
                        // Inner edges sit one stroke width in from the width and height: width 10
                        // with a 3 px stroke gives 3 to 7.
                        val right = roundRect.width - strokeWidthOneSide
                        val bottom = roundRect.height - strokeWidthOneSide
                        val topLeftRadius =
                            shrinkRadius(roundRect.topLeftRadius, strokeWidthOneSide)
                        val topRightRadius =
                            shrinkRadius(roundRect.topRightRadius, strokeWidthOneSide)
                        val bottomLeftRadius =
                            shrinkRadius(roundRect.bottomLeftRadius, strokeWidthOneSide)
                        val bottomRightRadius =
                            shrinkRadius(roundRect.bottomRightRadius, strokeWidthOneSide)
                        // RoundRect takes corners as top-left, top-right, bottom-right,
                        // bottom-left, hence this order.
                        innerPath.addRoundRect(
                            RoundRect(
                                strokeWidthOneSide, strokeWidthOneSide, right, bottom,
                                topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius,
                            )
                        )
                        // Op stores its result back in borderPath; innerPath is built anew on each
                        // call and is not cached.
                        borderPath.op(borderPath, innerPath, 0)
                    }
                    cache.onDraw(PathBorder(borderPath, brush))
                }

                is ResultState.SuccessState -> {
                    val brush = border.brush
                    // Without a hole the full size is filled from the origin; 0L packs the offset
                    // 0, 0.
                    val topLeft = if (spansMaxSizeForHole) 0L else holeOffset
                    val innerSize = if (spansMaxSizeForHole) {
                        cache.drawContext.size
                    } else {
                        holeSize
                    }
                    // A stroke of width s, centered on a rectangle inset by s / 2, reaches the
                    // edge exactly: width 10 and s 3 give a rectangle from 1.5 to 8.5 whose stroke
                    // spans 0 to 3 and 7 to 10.
                    val drawStyle =
                        if (spansMaxSizeForHole) SharedInstance.Fill else StrokeStyle(strokeWidthOneSide)
                    cache.onDraw(SolidBorder(brush, topLeft, innerSize, drawStyle))
                }
            }
        }
        // Reached when the width check or the size check fails, so only the empty node is drawn.
        return cache.onDraw(EmptyNodeHolder.EMPTY_NODE)
    }
}
