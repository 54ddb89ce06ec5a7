/*
 * Describes a laid-out list's viewport and visible items. Implementers must supply only the
 * viewport size, the counts and the visible item list; the other properties default to zero or
 * vertical.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation

interface ListLayoutInfo {

    val snapshotId: Long get() = 0L

    val overscroll: Int get() = 0

    /**
     * The orientation of the layout.
     */
    val orientation: Orientation get() = Orientation.Vertical

    val paddingStart: Int get() = 0

    val paddingEnd: Int get() = 0

    val viewportSize: Int

    val itemCount: Int

    val visibleItemCount: Int

    val visibleItemsInfo: List<ItemInfo>
}
