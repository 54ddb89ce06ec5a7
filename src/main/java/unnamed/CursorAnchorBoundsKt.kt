/*
 * Converts the bounds to a RectF and sets it as both the editor and the handwriting bounds on a
 * cursor-anchor builder.
 */
package unnamed

import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.EditorBoundsInfo

fun applyEditorBounds(builder: CursorAnchorInfo.Builder, bounds: EqualityKey) {
    val info = EditorBoundsInfo.Builder()
        .setEditorBounds(ColorMatrices.toRectF(bounds))
        .setHandwritingBounds(ColorMatrices.toRectF(bounds))
        .build()
    builder.setEditorBoundsInfo(info)
}
