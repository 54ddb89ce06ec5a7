/*
 * A read-only view of a lazy list's viewport offsets, content padding, item counts and visible
 * items, with viewportSize held in one Long.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.gestures.Orientation

interface LayoutInfo {
    val viewportStartOffset: Int
    val viewportEndOffset: Int
    val viewportSize: Long
    val orientation: Orientation
    val beforeContentPadding: Int
    val afterContentPadding: Int
    val itemCount: Int
    val visibleItemCount: Int
    val visibleItemsInfo: List<LazyListItemInfo>
}
