/*
 * Wraps a lazy list measure result together with an anchor item and the measured items, so that a
 * small scroll can be applied to an existing measurement instead of measuring again.
 * copyWithScroll checks that the scroll stays inside the anchor's span and inside the room left at
 * both ends. It then shifts the movable items in place through applyScroll and returns a new
 * wrapper with the reduced anchor offset, or returns null. MeasureResult members come from the
 * wrapped result, so a copy shares the same result and the same item objects.
 */
package unnamed

import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.LayoutOrientation
import androidx.compose.foundation.lazy.LazyListItemInfo

class LazyListMeasuredItem(
    val itemFirstAnchor: LazyMeasuredItemFirst?,
    val itemFirstAnchorScrollOffset: Int,
    val canScrollForward: Boolean,
    val scrollOffset: Float,
    val result: MeasureResult,
    val consumedScroll: Float,
    val reverseLayout: Boolean,
    val coroutineScope: CoroutineScope,
    val lazyListState: LazyLayoutInfo,
    val key: Long,
    override val items: List<LazyMeasuredItemFirst>,
    override val mainAxisOffset: Int,
    override val crossAxisOffset: Int,
    override val offset: Int,
    override val orientation: LayoutOrientation,
    override val index: Int,
    override val mainAxisSpacing: Int
) : LazyListItemInfo, MeasureResult by result {

    // width in the upper 32 bits, height in the lower 32 bits
    override val size: Long
        get() = result.width.toLong() shl 32 or (result.height.toLong() and 0xffffffffL)

    override val placeablesCount: Int
        get() = -mainAxisOffset

    fun copyWithScroll(scroll: Int, visible: Boolean): LazyListMeasuredItem? {
        val span = itemFirstAnchor?.span
        // Example: with an anchor scroll offset of 10 and a scroll of 4, adjustedScroll is 6, and
        // the copy keeps that as its anchor offset. A scroll of 12 gives -2, and the method
        // returns null.
        val adjustedScroll = itemFirstAnchorScrollOffset - scroll

        // skipping if flagged, if there are no items or no anchor, or if the scroll leaves the anchor's span
        if (reverseLayout || items.isEmpty()
            || itemFirstAnchor == null
            || adjustedScroll < 0
            || adjustedScroll >= span ?: 0
        ) {
            return null
        }

        val first = items.first()
        val last = items.last()

        // skipping when anchors have fixed offset, avoid re-adjusting them
        if (first.hasFixedOffset || last.hasFixedOffset) {
            return null
        }

        // Example: first.offset 0, first.span 100 and mainAxisOffset 80 give 20; last.offset 200,
        // last.span 50 and crossAxisOffset 230 also give 20. So minOffset is 20, and a scroll of
        // -15 is accepted while -20 is rejected.
        val minOffset = min(first.offset + first.span - mainAxisOffset, last.offset + last.span - crossAxisOffset)
        // With the same numbers, 80 - 0 = 80 and 230 - 200 = 30, so maxOffset is 30: a scroll of
        // 29 passes and 30 does not.
        val maxOffset = min(mainAxisOffset - first.offset, crossAxisOffset - last.offset)

        // Both bounds are strict, and a zero scroll passes only when maxOffset is positive.
        // applyScroll runs before the copy is built, so the shared items have already moved when
        // the copy is returned.
        return if (scroll < 0 && minOffset > -scroll || scroll >= 0 && maxOffset > scroll) {
            applyScroll(items, scroll, visible)
            LazyListMeasuredItem(
                itemFirstAnchor,
                adjustedScroll,
                canScrollForward || scroll > 0,
                scroll.toFloat(),
                result,
                consumedScroll,
                reverseLayout,
                coroutineScope,
                lazyListState,
                key,
                items,
                mainAxisOffset,
                crossAxisOffset,
                offset,
                orientation,
                index,
                mainAxisSpacing
            )
        } else {
            null
        }
    }

    /**
     * Mutates each item in place. Its offset and alternate entries of placeables move by dy, and,
     * when visible is set, so do the packed offsets of any child animations found for the item's
     * key.
     */
    private fun applyScroll(items: List<LazyMeasuredItemFirst>, dy: Int, visible: Boolean) {
        for (item in items) {
            // copyWithScroll already returns null when the first or last item has a fixed offset,
            // but fixed items in the middle are still skipped here.
            if (item.hasFixedOffset) continue
            item.offset += dy
            val isVertical = item.isVertical

            for (i in item.placeables.indices) {
                // For vertical items only odd-indexed entries shift, and for horizontal items only
                // even-indexed ones; the rest stay unchanged.
                if (isVertical && i % 2 == 1 || !isVertical && i % 2 == 0) {
                    item.placeables[i] += dy
                }
            }

            if (visible) {
                for (i in 0 until item.children.size) {
                    val animation = item.animator.getAnimation(i, item.key)
                    if (animation != null) {
                        // shift the packed offset along the main axis
                        val rawOffset = animation.rawOffset
                        val x: Int
                        val y: Int
                        if (isVertical) {
                            x = (rawOffset shr 32).toInt()
                            y = (rawOffset and 0xffffffffL).toInt() + dy
                        } else {
                            x = (rawOffset shr 32).toInt() + dy
                            y = (rawOffset and 0xffffffffL).toInt()
                        }
                        // Repacks x into the upper 32 bits and y into the lower 32 bits, the same
                        // layout the values were unpacked from. Masking y keeps a negative value
                        // from filling the upper half with sign bits.
                        animation.rawOffset = (y.toLong() and 0xffffffffL) or (x.toLong() shl 32)
                    }
                }
            }
        }
    }
}
