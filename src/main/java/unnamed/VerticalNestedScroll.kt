/*
 * Couples nested scrolling with a sheet's drag state: upward drags go to the sheet before the
 * content scrolls, drag delta the content leaves goes to it afterwards, and flings reach onFling.
 * Scroll results leave x unconsumed.
 */
package unnamed

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity

internal class VerticalNestedScroll(
    private val state: SheetStateController,
    private val onFling: (Float) -> Unit
) : NestedScrollConnection {

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        onFling(available.y)
        // Whatever velocity the child left, in either direction, goes to onFling and is reported
        // consumed.
        return available
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val delta = available.y
        // Upward drags move the sheet before the content scrolls
        if (delta < 0.0f && source == NestedScrollSource.Drag) {
            return Offset(0.0f, state.dragState.dispatchDelta(delta))
        }
        return Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val velocity = available.y
        val currentOffset = state.dragState.currentOffset()
        val minOffset = state.dragState.anchors().minOffset()
        // An upward fling while the offset is above the lowest anchor offset is given to onFling
        // and consumed; otherwise the child gets it.
        if (velocity < 0.0f && currentOffset > minOffset) {
            onFling(velocity)
            return available
        }
        return Velocity.Zero
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        if (source == NestedScrollSource.Drag) {
            // Drags in both directions reach the sheet here, unlike onPreScroll, which takes only
            // upward ones.
            return Offset(0.0f, state.dragState.dispatchDelta(available.y))
        }
        return Offset.Zero
    }
}
