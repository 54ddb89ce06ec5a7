/*
 * Finds where the centre of an item's visible part falls across its width and height, each as a
 * fraction of that size, and publishes the pair packed into a ScrollOffset.
 */
package unnamed

import kotlin.Unit
import androidx.compose.runtime.MutableState

class ScrollOffsetUpdater(
    private val offsetState: MutableState<ScrollOffset>
) : (PositionRect, PositionRect) -> Unit {

    override fun invoke(viewport: PositionRect, itemRect: PositionRect): Unit {
        val left = itemRect.left;
        val bottom = itemRect.bottom;
        val right = itemRect.right;
        val top = itemRect.top;

        // Fraction of the item's size at the centre of its visible part.
        val horizontal: Float
        // An item starting at or past the viewport's right edge gives 0, one ending at or before
        // its left edge gives 1, and zero width gives 0.
        if (left < viewport.right) {
            horizontal = if (right <= viewport.left) {
                1.0f
            } else if (itemRect.width != 0) {
                // Example: viewport 0..100 and item -50..50 (width 100) give visible span 0..50
                // with centre 25; minus left that is 75, so 0.75.
                val max = Math.max(viewport.left, left)
                ((Math.min(viewport.right, right) + max) / 2 - left).toFloat() / itemRect.width
            } else {
                0.0f
            }
        } else {
            horizontal = 0.0f
        }
        // Stays 1 when the item lies wholly above the viewport; an item starting at or below the
        // viewport's bottom gives 0.
        var vertical = 1.0f;
        if (top < viewport.bottom) {
            if (bottom > viewport.top) {
                vertical = if (itemRect.height != 0) {
                    val max = Math.max(viewport.top, top)
                    ((Math.min(viewport.bottom, bottom) + max) / 2 - top).toFloat() / itemRect.height
                } else {
                    0.0f
                }
            }
        } else {
            vertical = 0.0f
        }

        // Writing the MutableState lets readers of it pick up the new offset.
        offsetState.value = ScrollOffset(ErrorMessages.pack(horizontal, vertical));
    }
}
