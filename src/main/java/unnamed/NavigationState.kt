/*
 * Holds optional layout coordinates and a text layout result. copy replaces either field, and
 * EMPTY has both set to null.
 */
package unnamed

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult

class NavigationState(
    val coordinates: LayoutCoordinates?,
    val layout: TextLayoutResult?
) {
    fun copy(
        coordinates: LayoutCoordinates? = this.coordinates,
        layout: TextLayoutResult? = this.layout
    ) = NavigationState(coordinates, layout)

    companion object {
        val EMPTY = NavigationState(
            coordinates = null,
            layout = null
        )
    }
}
