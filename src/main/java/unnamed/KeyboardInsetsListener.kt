/*
 * Callback run with layout coordinates. It stores them in insetsState and reports the height,
 * taken from the upper half of the packed size, to heightSink. It then reads the root view's
 * visible window frame, builds anchor bounds from the stored coordinates, and reports the space
 * PopupPlacement computes for offset to offsetSink.
 */
package unnamed

import android.graphics.Rect
import android.view.View

class KeyboardInsetsListener(
    val view: View,
    val offset: Int,
    val insetsState: MutableState2<LayoutCoordinates?>,
    val heightSink: TimerState2,
    val offsetSink: TimerState2
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coords: LayoutCoordinates) {
        insetsState.value = coords
        // upper 32 bits of the packed size
        val height = (coords.size shr 32).toInt()
        heightSink.setInt(height)
        val rootView = view.rootView
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        val windowBounds = ColorMatrices.toPixelRect(rect)
        val layout = insetsState.value
        // With no stored coordinates the anchor is PixelRect.Empty; otherwise it is the window
        // offset of the layout's origin plus its size.
        val anchorBounds = if (layout == null) PixelRect.Empty else PixelRects.fromOffsetAndSize(layout.toWindowOffset(0L), SizeConversions.toSize(layout.size))
        val available = PopupPlacement.availableSpace(offset, windowBounds, anchorBounds)
        offsetSink.setInt(available)
    }
}
