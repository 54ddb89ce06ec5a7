/*
 * Pairs a PlaceableItem with a Rect of bounds; both fields are read-only.
 */
package unnamed

import android.graphics.Rect

class HitTestTarget(
    val owner: PlaceableItem,
    val bounds: Rect
)
