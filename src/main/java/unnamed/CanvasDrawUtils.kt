/*
 * Top-level helpers that forward glyph-run and nine-patch drawing straight to the given Canvas,
 * passing every argument through unchanged.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.NinePatch
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.fonts.Font

fun drawGlyphs(
    canvas: Canvas,
    glyphIds: IntArray,
    glyphIdOffset: Int,
    positions: FloatArray,
    positionOffset: Int,
    glyphCount: Int,
    font: Font,
    paint: Paint
) {
    // Glyph ids are read from glyphIdOffset and positions from positionOffset as x,y pairs, so
    // positions needs 2 × glyphCount floats from that offset.
    canvas.drawGlyphs(
        glyphIds,
        glyphIdOffset,
        positions,
        positionOffset,
        glyphCount,
        font,
        paint
    )
}

fun drawNinePatchRect(
    canvas: Canvas,
    patch: NinePatch,
    rect: Rect,
    paint: Paint
) {
    canvas.drawPatch(patch, rect, paint)
}

fun drawNinePatchRectF(
    canvas: Canvas,
    patch: NinePatch,
    rectF: RectF,
    paint: Paint
) {
    canvas.drawPatch(patch, rectF, paint)
}
