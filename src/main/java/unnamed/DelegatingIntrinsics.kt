/*
 * Answers the four intrinsic size queries by forwarding each one to the UnitResult held in
 * snapshot state. The default is DefaultIntrinsics.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

internal class DelegatingIntrinsics(intrinsics: UnitResult = DefaultIntrinsics()) :
    UnitResult {

    /**
     * This is read again on every call, so each query goes to whatever value the state holds at
     * that moment.
     */
    private val delegate: SnapshotValue<UnitResult> = SnapshotState.mutableStateOf(intrinsics)

    override fun minIntrinsicWidth(density: Density2): Int =
        delegate.value.minIntrinsicWidth(density)

    override fun maxIntrinsicWidth(density: Density2, layoutDirection: LayoutDirection): Int =
        delegate.value.maxIntrinsicWidth(density, layoutDirection)

    override fun minIntrinsicHeight(density: Density2): Int =
        delegate.value.minIntrinsicHeight(density)

    override fun maxIntrinsicHeight(density: Density2, layoutDirection: LayoutDirection): Int =
        delegate.value.maxIntrinsicHeight(density, layoutDirection)
}
