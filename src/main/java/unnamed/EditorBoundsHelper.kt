/*
 * Sets a CursorAnchorInfo builder's editor bounds from an EqualityKey, which ColorMatrices.toRectF
 * converts to a RectF.
 */
package unnamed

import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.EditorBoundsInfo

object EditorBoundsHelper {
    @JvmStatic
    fun setEditorBounds2(builder: CursorAnchorInfo.Builder, key: EqualityKey) {
        // The same converted rectangle is used for both the editor bounds and the handwriting
        // bounds.
        builder.setEditorBoundsInfo(
            EditorBoundsInfo.Builder()
                .setEditorBounds(ColorMatrices.toRectF(key))
                .setHandwritingBounds(ColorMatrices.toRectF(key))
                .build(),
        )
    }
}
