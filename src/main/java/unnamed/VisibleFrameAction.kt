/*
 * On each call, measures the window's visible display frame and the tracked layout's bounds in
 * root coordinates. It combines these with offset through IndicatorCalculator and reports the
 * result to callback.onVisibleFrame.
 */
package unnamed

import android.graphics.Rect
import android.view.View

class VisibleFrameAction(
    private val rootAnchorView: View,
    private val offset: Int,
    private val visibleAreaState: MutableState2<LayoutCoordinates?>,
    private val callback: TimerState2,
) : () -> Unit {

    override fun invoke() {
        val rootView = rootAnchorView.rootView
        val windowVisibleDisplayFrame = Rect()
        rootView.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame)

        val visibleContainer = ColorMatrices.fromRect(windowVisibleDisplayFrame)
        // The layout coordinates are read fresh on every call. Null state becomes
        // TextBounds.EMPTY.
        val boundCodeView = visibleAreaState.value.let { bounds ->
            bounds?.let {
                RectBoundsFactory.create(
                    bounds.localToRoot(0L),
                    StringResources.toSize(bounds.size)
                )
            } ?: TextBounds.EMPTY
        }
        val visibleFrame = IndicatorCalculator.calculate(offset, visibleContainer, boundCodeView)

        callback.onVisibleFrame(visibleFrame)
    }
}
