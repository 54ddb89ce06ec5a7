/*
 * PlacementScope that reports the wrapped DensityProvider's layout direction as the parent
 * direction and its measured width as the width.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

class LayoutInfoProvider(
    private val view: DensityProvider
) : PlacementScope() {

    override val parentLayoutDirection: LayoutDirection
        get() = view.layoutDirection

    override fun width(): Int {
        return view.measuredWidth()
    }
}
