/*
 * Box that stores its latest global layout coordinates in the given state holder on each
 * positioning pass. Its content is laid out from the top-start corner.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned

@Composable
fun PositionedBox(
	layoutCoordinates: MutableState<LayoutCoordinates?>,
	content: @Composable () -> Unit
) {
	// The callback is remembered so that recompositions hand the modifier the same lambda
	// instance.
	Box(
		Modifier.onGloballyPositioned(
			remember {
				{ coordinates: LayoutCoordinates -> layoutCoordinates.value = coordinates }
			}
		),
		contentAlignment = Alignment.TopStart
	) {
		content()
	}
}
